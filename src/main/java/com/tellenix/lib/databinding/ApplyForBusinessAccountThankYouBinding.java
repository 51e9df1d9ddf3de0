/*
 * Declares the thank-you screen's instructions text and next button, plus a bindable slot holding
 * the activity itself. Implementations set that slot through setActivity, and callers read it back
 * through getActivity.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.tellenix.shared.ApplyForBusinessAccountThankYouActivity;

public abstract class ApplyForBusinessAccountThankYouBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView instructions;

    @NonNull
    public final android.widget.Button nextButton;

    @Bindable
    protected ApplyForBusinessAccountThankYouActivity mActivity;

    protected ApplyForBusinessAccountThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView instructions
        , android.widget.Button nextButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructions = instructions;
        this.nextButton = nextButton;
    }
    /**
     * Implementations store the activity in mActivity; getActivity returns that field, which is
     * null until it is set.
     */
    public abstract void setActivity(@Nullable ApplyForBusinessAccountThankYouActivity activity);

    @Nullable
    public ApplyForBusinessAccountThankYouActivity getActivity() {
        return mActivity;
    }

}
