/*
 * Fragment that, in A, creates a CallSupportHandler bound to itself and passes it, with 2, to
 * CallbackRegistry.register along with O().c(). B calls m() and throws without returning a View,
 * and D only defers to the superclass.
 */
package com.privolor.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import callbacks.CallbackRegistry;

import callsupport.CallSupportHandler;

public final class IncorrectAnswerCallSupportFragment extends Fragment {
    @Override public void A(final Bundle savedInstanceState) {
        super.A(savedInstanceState);

        final CallSupportHandler onMakeCallToSupportClickHandler =
                new CallSupportHandler(this);
        // Registration runs after super.A, so the base class finishes its own handling of the
        // bundle first.
        CallbackRegistry.register(O().c(), this,
                onMakeCallToSupportClickHandler, 2);
    }


    @Override public View B
            (final LayoutInflater inflater, final ViewGroup container) {
        m();
        // The host cast always fails here.
        throw new ClassCastException();
    }


    @Override public void D() {
        super.D();
    }

}
