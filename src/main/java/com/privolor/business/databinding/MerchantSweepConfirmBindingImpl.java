/*
 * Fills the sweep confirmation sheet from a MerchantSweepViewModel and routes its two buttons to a
 * BottomSheetController. Four LiveData fields of the view model occupy local field slots 0 to 3,
 * and each has its own dirty bit, which onFieldChange sets when that LiveData emits. setViewmodel
 * sets the view-model bit and invalidateAll sets the listener bit. executeBindings snapshots the
 * bits, re-reads and re-registers only the LiveData groups whose mask matches, then updates just
 * the views of those groups. Clicks go through OnClickListener wrappers back into
 * _internalCallbackOnClick, which reads the controller at click time.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.R;

/**
 * The sheet that confirms a sweep: the recipient's flag, name and mobile and the amount from the
 * sweep view model. The send button reports a positive choice to the sheet's controller and the
 * close button dismisses the sheet.
 */
public class MerchantSweepConfirmBindingImpl extends MerchantSweepConfirmBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 7 to 10, so mapBindings places them in the
        // array and the constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.label_to, 8);
        sViewsWithIds.put(R.id.recipient, 9);
        sViewsWithIds.put(R.id.label_amount, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 6, the button wired to mCallback2, whose click calls onPositive on the controller.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 carries source id 1 (close button, dismiss) and mCallback2 source id 2 (send
     * button, onPositive); both are created once in the constructor and attached only on a pass
     * with bit 0x20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MerchantSweepConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 11 slots, indices 0 to 10: the root, six bound views and the
        // four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MerchantSweepConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one observer slot for each LiveData that executeBindings
        // registers, slots 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's layout tag is cleared once the view is mapped; setRootTag then
        // attaches this binding to the root view.
        this.amount.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.recipientDetail.setTag(null);
        this.recipientFlag.setTag(null);
        this.recipientName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        // Both wrappers exist before invalidateAll, so they are in place for the pending first
        // pass that attaches them.
        mCallback2 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit 0x20 is set, but it is part of every group mask (0x31,
                // 0x32, 0x34, 0x38). For example 0x20 & 0x34 = 0x20, so one pass still reads all
                // four LiveData fields and also attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, including the all-ones starting value before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setController and id 21 to setViewmodel; any other id returns false and
        // changes nothing.
        if (8 == variableId) {
            setController((com.tellenix.util.BottomSheetController) variable);
        }
        else if (21 == variableId) {
            setViewmodel((com.privolor.business.MerchantSweepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.tellenix.util.BottomSheetController Controller) {
        // mController is read only inside _internalCallbackOnClick, so no dirty bit or rebind is
        // needed; a new controller takes effect on the next click.
        this.mController = Controller;
    }
    public void setViewmodel(@Nullable com.privolor.business.MerchantSweepViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is in all four group masks, so a new view model causes every LiveData to be
            // re-read and re-registered, which drops the observers on the old one.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property id 21, the same id setVariable maps to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 mobile, 1 amount, 2
        // display name, 3 flag icon. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRecipientMobile((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisplayAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelRecipientDisplayName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelRecipientFlagIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRecipientMobile(androidx.lifecycle.LiveData<java.lang.String> ViewmodelRecipientMobile, int fieldId) {
        // Only fieldId 0 marks the mobile bit 0x1; any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayAmount(androidx.lifecycle.LiveData<java.lang.String> ViewmodelDisplayAmount, int fieldId) {
        // Marks 0x2, which only the amount group mask 0x32 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecipientDisplayName(androidx.lifecycle.LiveData<java.lang.String> ViewmodelRecipientDisplayName, int fieldId) {
        // Marks 0x4, tested by mask 0x34 for the recipient name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecipientFlagIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelRecipientFlagIcon, int fieldId) {
        // Marks 0x8, tested by mask 0x38 for the flag icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and reset under the lock; bits set by another thread after
            // this point start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewmodelRecipientMobile = null;
        java.lang.String viewmodelRecipientMobileGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelDisplayAmount = null;
        java.lang.String viewmodelDisplayAmountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelRecipientDisplayName = null;
        java.lang.String viewmodelRecipientDisplayNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelRecipientFlagIcon = null;
        java.lang.Integer viewmodelRecipientFlagIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelRecipientFlagIconGetValue = 0;
        // mViewmodel is read once into a local, so the whole pass uses the same instance.
        com.privolor.business.MerchantSweepViewModel viewmodel = mViewmodel;

        // 0x3f covers all six bits. Each inner group then runs when its own LiveData bit, the
        // view-model bit 0x10 or the listener bit 0x20 is set. For example, a displayAmount
        // emission gives 0x2, so only the 0x32 group runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recipientMobile
                        viewmodelRecipientMobile = viewmodel.getRecipientMobile();
                    }
                    // Registers the current LiveData in slot 0, or drops the old observer when the
                    // view model or its LiveData is null. Observation only runs while a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(0, viewmodelRecipientMobile);


                    if (viewmodelRecipientMobile != null) {
                        // read viewmodel.recipientMobile.getValue()
                        viewmodelRecipientMobileGetValue = viewmodelRecipientMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.displayAmount
                        viewmodelDisplayAmount = viewmodel.getDisplayAmount();
                    }
                    updateLiveDataRegistration(1, viewmodelDisplayAmount);


                    if (viewmodelDisplayAmount != null) {
                        // read viewmodel.displayAmount.getValue()
                        viewmodelDisplayAmountGetValue = viewmodelDisplayAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recipientDisplayName
                        viewmodelRecipientDisplayName = viewmodel.getRecipientDisplayName();
                    }
                    updateLiveDataRegistration(2, viewmodelRecipientDisplayName);


                    if (viewmodelRecipientDisplayName != null) {
                        // read viewmodel.recipientDisplayName.getValue()
                        viewmodelRecipientDisplayNameGetValue = viewmodelRecipientDisplayName.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recipientFlagIcon
                        viewmodelRecipientFlagIcon = viewmodel.getRecipientFlagIcon();
                    }
                    updateLiveDataRegistration(3, viewmodelRecipientFlagIcon);


                    // getValue may return null before the LiveData holds a value; safeUnbox below
                    // turns that into 0, which setImageResource then receives.
                    if (viewmodelRecipientFlagIcon != null) {
                        // read viewmodel.recipientFlagIcon.getValue()
                        viewmodelRecipientFlagIconGetValue = viewmodelRecipientFlagIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.recipientFlagIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelRecipientFlagIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRecipientFlagIconGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewmodelDisplayAmountGetValue);
        }
        // Listeners are attached only on an invalidateAll pass; later passes triggered by LiveData
        // or setViewmodel leave them as they are.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.closeButton.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        // The recipient's mobile goes into recipientDetail; this runs for bits 0x1, 0x10 or 0x20.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientDetail, viewmodelRecipientMobileGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            com.tellenix.util.DatabindersKt.setImageResource(this.recipientFlag, androidxDatabindingViewDataBindingSafeUnboxViewmodelRecipientFlagIconGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientName, viewmodelRecipientDisplayNameGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener wrapper was built with: 1 for the close button,
        // 2 for the send button; other ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // controller
                com.tellenix.util.BottomSheetController controller = mController;
                // controller != null
                boolean controllerJavaLangObjectNull = false;



                // With no controller set, the close click does nothing.
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {


                    controller.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // controller
                com.tellenix.util.BottomSheetController controller = mController;
                // controller != null
                boolean controllerJavaLangObjectNull = false;



                // With no controller set, the send click is ignored.
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {


                    controller.onPositive();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.recipientMobile
        flag 1 (0x2L): viewmodel.displayAmount
        flag 2 (0x4L): viewmodel.recipientDisplayName
        flag 3 (0x8L): viewmodel.recipientFlagIcon
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
