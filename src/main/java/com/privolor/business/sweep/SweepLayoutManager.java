/*
 * Linear RecyclerView layout manager with a caller-chosen orientation whose e() override always
 * returns false.
 */
package com.privolor.business.sweep;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SweepLayoutManager extends LinearLayoutManager {
    public SweepLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final boolean e() {
        return false;
    }
}
