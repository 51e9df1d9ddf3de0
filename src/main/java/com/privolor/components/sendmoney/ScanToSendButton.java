/*
 * Provides a view whose Content method draws a ScanToSendContent for this button inside
 * ComposeSurface.Wrap. The composer decides whether to run or skip that content from its
 * comparison of this view and the changed bits. If a scope is returned afterwards, a new
 * ScanToSendContent holding this view and changed is stored in its d field.
 */
package com.privolor.components.sendmoney;

import android.content.Context;
import android.util.AttributeSet;

import en.a_2;

import p2.k1_2;
import p2.p_2;
import p2.t_2;

import scan.ScanToSendContent;

import ui.ComposeSurface;

import x2.g;

public final class ScanToSendButton extends a_2 {
    public static final int $stable = 0;

    public ScanToSendButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void Content(p_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.Y(289239653);
        // The bit is 4 when f(this) returns true and 2 otherwise, OR'ed with changed; with changed
        // = 0 and f false, dirty is 2 and the skip branch can be taken.
        int dirty = (composerImpl.f(this) ? 4 : 2) | changed;
        // Runs the content only when this view changed or recomposition is forced; otherwise skips the group.
        if (composerImpl.N(dirty & 1, (dirty & 3) != 2)) {
            ComposeSurface.Wrap(g.d(-1981123062, new ScanToSendContent(this), composerImpl), composerImpl, 6);
        } else {
            composerImpl.Q();
        }
        // r() can return null, and only a non-null scope receives the ScanToSendContent built from
        // this view and changed.
        k1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ScanToSendContent(this, changed);
        }
    }
}
