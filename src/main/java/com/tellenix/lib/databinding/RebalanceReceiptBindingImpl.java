/*
 * Wires the receipt layout's nextButton to the bound RebalanceReceiptActivity's onNext and exposes
 * the button, the pin EditText and the receipt WebView. There are no observed fields, so only
 * setActivity and invalidateAll set dirty bits, 0x1 and 0x2, and either one makes executeBindings
 * rebuild the click listener. One OnClickListenerImpl is created for the first non-null activity
 * and then reused, with setValue pointing it at each new activity.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.BR;
import com.tellenix.lib.R;

/**
 * Binds the receipt screen: its only expression routes clicks on nextButton to the bound
 * activity's onNext. The WebView and the PIN field are found by id and driven by the activity.
 */
public class RebalanceReceiptBindingImpl extends RebalanceReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no binding expressions and are found through their ids; the numbers are
        // their indices in the bindings array.
        sViewsWithIds.put(R.id.pin, 2);
        sViewsWithIds.put(R.id.receipt, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityOnNextAndroidViewViewOnClickListener;

    public RebalanceReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root at 0, nextButton at 1, pin at 2 and receipt at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RebalanceReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in the 0x3 mask, so the listener is rebuilt even when no activity was
                // ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, because activity is this layout's only variable.
        if (BR.activity == variableId) {
            setActivity((com.tellenix.shared.RebalanceReceiptActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.tellenix.shared.RebalanceReceiptActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks the listener for rebuilding; notifyPropertyChanged then tells observers of
            // this binding that activity changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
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
            mDirtyFlags = 0;
        }
        com.tellenix.lib.databinding.RebalanceReceiptBindingImpl.OnClickListenerImpl activityOnNextAndroidViewViewOnClickListener = null;
        com.tellenix.shared.RebalanceReceiptActivity activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {

            // Only a non-null activity creates or reuses the listener; with a null activity the
            // local stays null and the button's listener is cleared.
            if (activity != null) {
                // read activity::onNext
                activityOnNextAndroidViewViewOnClickListener = (mActivityOnNextAndroidViewViewOnClickListener == null) ? (mActivityOnNextAndroidViewViewOnClickListener = new com.tellenix.lib.databinding.RebalanceReceiptBindingImpl.OnClickListenerImpl()) : mActivityOnNextAndroidViewViewOnClickListener;
            }activityOnNextAndroidViewViewOnClickListener = ((activityOnNextAndroidViewViewOnClickListener == null) ? null : activityOnNextAndroidViewViewOnClickListener.setValue(activity));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.nextButton.setOnClickListener(activityOnNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tellenix.shared.RebalanceReceiptActivity value;
        /**
         * Returning null for a null activity lets the result go straight to setOnClickListener,
         * which removes the listener.
         */
        public OnClickListenerImpl setValue(com.tellenix.shared.RebalanceReceiptActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this binding the button holds this object only after setValue got a non-null
            // activity, so value is set when a click arrives.
            this.value.onNext(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
