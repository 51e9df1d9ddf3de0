/*
 * Connects the views of a contract-signature screen to a ContractSignatureActivity. The
 * constructor maps the inflated view tree into an indexed array, stores the bound views, creates
 * three click callbacks and schedules a first full bind. Setting the activity, or a change in the
 * LiveData that the activity returns from isNextEnabled, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, reads the current Boolean and enables
 * or disables the sign button. Clicks on the image button, the clear button and the sign button
 * all go through _internalCallbackOnClick, which switches on a source id. Reads and writes of
 * mDirtyFlags are made while synchronized on the binding.
 */
package com.privolor.business.databinding;

import android.view.View;

import com.privolor.business.R;

public class ContractSignatureBindingImpl extends ContractSignatureBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expressions. mapBindings puts them in slots 4, 5 and
        // 6 of the bindings array, which the constructor passes to the superclass as the
        // guideline, the pad and the text view.
        sViewsWithIds.put(R.id.line_guideline, 4);
        sViewsWithIds.put(R.id.signature_text, 5);
        sViewsWithIds.put(R.id.signature_pad, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ContractSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the total slot count: slots 0 to 3 hold views the constructor binds, and slots 4 to
        // 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContractSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 observes the isNextEnabled
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Once mapBindings has located these views, their tags are reset to null.
        this.buttonClear.setTag(null);
        this.buttonSign.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.privolor.business.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit with no variable behind it. It triggers the one-time listener
                // wiring, and because mask 0x7 includes it, it also recomputes the enabled state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 1 is the activity variable. Any other id leaves the binding untouched and returns
            // false.
            if (1 == variableId) {
                setActivity((com.privolor.business.ContractSignatureActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(com.privolor.business.ContractSignatureActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 makes the next bind read isNextEnabled again from the new activity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityIsNextEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityIsNextEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Activity$IsNextEnabled, int fieldId) {
        // Only fieldId 0, a change in the LiveData's value, sets bit 0x1 and reports a change;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> activityIsNextEnabled = null;
        com.privolor.business.ContractSignatureActivity activity = mActivity;
        java.lang.Boolean activityIsNextEnabledBoxedBoolean = null;
        boolean activityIsNextEnabledUnboxedBoolean = false;

        // Mask 0x7 covers activity-changed, value-changed and full invalidation; any of these
        // means the LiveData must be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.isNextEnabled
                    activityIsNextEnabled = activity.isNextEnabled();
                }
                // The slot-0 observer follows whichever LiveData the current activity returns.
                // With no activity, null is registered and no later value changes are observed.
                updateLiveDataRegistration(0, activityIsNextEnabled);


                if (activityIsNextEnabled != null) {
                    // read activity.isNextEnabled.getValue()
                    activityIsNextEnabledBoxedBoolean = activityIsNextEnabled.getValue();
                }
                // read safeUnbox(activity.isNextEnabled().getValue())
                activityIsNextEnabledUnboxedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(activityIsNextEnabledBoxedBoolean);
        }
        // Listeners are attached only on a full invalidation. They read mActivity at click time,
        // so a change of activity needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonClear.setOnClickListener(mCallback6);
            this.buttonSign.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonSign.setEnabled(activityIsNextEnabledUnboxedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case copies mActivity into a local and null-checks it, so a click made while no
        // activity is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Activity
                com.privolor.business.ContractSignatureActivity activity = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onBackPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Activity
                com.privolor.business.ContractSignatureActivity activity = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSignClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Activity
                com.privolor.business.ContractSignatureActivity activity = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClearClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.isNextEnabled
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
