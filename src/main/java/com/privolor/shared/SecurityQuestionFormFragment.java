/*
 * Fragment whose B override calls the inherited m() and then throws, so it never produces a View.
 */
package com.privolor.shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class SecurityQuestionFormFragment extends Fragment {
    @Override public View B
            (final LayoutInflater inflater, final ViewGroup container) {
        m();
        // The host cast always fails here.
        throw new ClassCastException();
    }
}
