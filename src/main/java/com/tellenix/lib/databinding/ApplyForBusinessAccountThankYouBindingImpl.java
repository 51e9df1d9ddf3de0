/*
 * Binds a thank-you screen's layout to its activity so the screen's next button calls back into
 * that activity. The constructor collects the three views, marks the binding dirty and schedules a
 * pass. setActivity stores the activity, sets bit 0x1 and schedules another pass. executeBindings
 * then takes and clears the flags under the lock and installs or removes the button's click
 * listener. The mDirtyFlags field is the only state shared between the setters and the binding
 * pass, and every read or write of it synchronizes on this.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;
import com.tellenix.shared.ApplyForBusinessAccountThankYouActivity;

public class ApplyForBusinessAccountThankYouBindingImpl extends ApplyForBusinessAccountThankYouBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The instructions text has no bound value but is still collected at index 2, which the
        // constructor casts to TextView for the superclass.
        sViewsWithIds.put(R.id.instructions, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityOnClickedOkAndroidViewViewOnClickListener;

    public ApplyForBusinessAccountThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a three-slot array: the root layout at 0, the
        // button at 1 and the instructions text at 2. That array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ApplyForBusinessAccountThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once the view has been found, for the root and the button only.
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits with 0x2 alone.
                // executeBindings tests mask 0x3, so this bit and setActivity's 0x1 each rebuild
                // the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, meaning a pass has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (BR.activity == variableId) {
            setActivity((ApplyForBusinessAccountThankYouActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(ApplyForBusinessAccountThankYouActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // Setting several variables before the pass runs costs one pass, because each setter ORs
        // its bit into mDirtyFlags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so a setter racing this pass leaves its
            // bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.tellenix.lib.databinding.ApplyForBusinessAccountThankYouBindingImpl.OnClickListenerImpl activityOnClickedOkAndroidViewViewOnClickListener = null;
        com.tellenix.shared.ApplyForBusinessAccountThankYouActivity activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                // The single listener instance is created on first need and reused. setValue hands
                // back null for a null activity, so a null activity leaves the local null.
                activityOnClickedOkAndroidViewViewOnClickListener = (mActivityOnClickedOkAndroidViewViewOnClickListener == null) ? (mActivityOnClickedOkAndroidViewViewOnClickListener = new com.tellenix.lib.databinding.ApplyForBusinessAccountThankYouBindingImpl.OnClickListenerImpl()) : mActivityOnClickedOkAndroidViewViewOnClickListener;
            }activityOnClickedOkAndroidViewViewOnClickListener = ((activityOnClickedOkAndroidViewViewOnClickListener == null) ? null : activityOnClickedOkAndroidViewViewOnClickListener.setValue(activity));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes click handling, so the button does nothing until an activity
            // is set.
            this.nextButton.setOnClickListener(activityOnClickedOkAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tellenix.shared.ApplyForBusinessAccountThankYouActivity value;
        public OnClickListenerImpl setValue(com.tellenix.shared.ApplyForBusinessAccountThankYouActivity value) {
            this.value = value;
            // Returning null for a null value makes the caller install no listener, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickedOk(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
