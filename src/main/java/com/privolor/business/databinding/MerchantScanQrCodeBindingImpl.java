/*
 * Connects the QR-scanning screen layout to a MerchantScanQrViewModel. It shows the view model's
 * display amount, shows or hides the flip button from the displayFlipCamera LiveData, and passes
 * taps on the back, flip and flashlight buttons to view model methods. Changes reach the views
 * through a bit set of dirty flags: setViewModel, invalidateAll and LiveData notifications set
 * bits under the object lock and request a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views they touch. The three click listeners share one dispatch
 * method that tells the buttons apart by a numeric source id.
 */
package com.privolor.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.R;

public class MerchantScanQrCodeBindingImpl extends MerchantScanQrCodeBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // SparseIntArrays map views with ids
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here are captured by their resource id and land in the bindings array at
        // slots 5 to 12. They get no data or listeners, but they are still exposed as fields of
        // the base class.
        sViewsWithIds.put(R.id.barcode_view, 5);
        sViewsWithIds.put(R.id.top_gray, 6);
        sViewsWithIds.put(R.id.bottom_gray, 7);
        sViewsWithIds.put(R.id.left_gray, 8);
        sViewsWithIds.put(R.id.right_gray, 9);
        sViewsWithIds.put(R.id.id_frame, 10);
        sViewsWithIds.put(R.id.pay_instructions, 11);
        sViewsWithIds.put(R.id.tx_complete_toast, 12);
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: mCallback16 is id
     * 1 (back), mCallback17 is id 2 (flip) and mCallback18 is id 3 (flashlight). Keep these ids in
     * step with the switch there and with the buttons executeBindings attaches them to.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    // Data
    private long mDirtyFlags = -1L;

    public MerchantScanQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 13 covers slots 0 to 12: the root and four bound views at 0 to 4, and
        // the id-mapped views at 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MerchantScanQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable fields this binding can register, here only
        // the displayFlipCamera LiveData at local field 0. Each cast must match the slot its view
        // occupies; for example, the back button sits at slot 1 and the flashlight button at slot
        // 3.
        super(bindingComponent, root, 1
            , (com.tellenix.util.CurrencyAmountView) bindings[4]
            , (com.tellenix.util.WaveBarcodeView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.tellenix.util.DynamicImageView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // Clears the binding tag on each captured view, and setRootTag then links this binding to
        // its root view.
        this.amount.setTag(null);
        this.btnBack.setTag(null);
        this.btnFlashlight.setTag(null);
        this.btnFlip.setTag(null);
        this.qrScanRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.privolor.business.generated.callback.OnClickListener(this, 3);
        // Starting with the invalidate-all bit guarantees that the first executeBindings pass
        // attaches the listeners and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 is part of every mask tested in
                // executeBindings. It alone forces a full refresh, so any other pending bits add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings resets the flags to 0 when
            // it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20, the same id setViewModel notifies, is accepted. Any other id
        // returns false so the caller knows this binding does not hold that variable.
        if (20 == variableId) {
            setViewModel((com.privolor.business.MerchantScanQrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.privolor.business.MerchantScanQrViewModel ViewModel) {
        // Replacing the view model sets bit 0x2, so the next pass re-reads displayAmount and
        // re-subscribes to displayFlipCamera. The click listeners are not re-attached, but they
        // read mViewModel at tap time, so they pick up the new one anyway. A null view model gives
        // a null amount and passes false for the flip button.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the displayFlipCamera LiveData registered in executeBindings.
                // It is the only local field, so every other id returns false.
                return onChangeViewModelDisplayFlipCamera((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayFlipCamera(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDisplayFlipCamera, int fieldId) {
        // LiveData changes arrive with field id 0; only then is bit 0x1 set, and returning true
        // schedules a rebind.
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
        // The flags are read and cleared together under the lock. A change that lands while the
        // views are being updated then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDisplayFlipCameraGetValue = false;
        android.text.SpannableString viewModelDisplayAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDisplayFlipCamera = null;
        java.lang.Boolean viewModelDisplayFlipCameraGetValue1 = null;
        com.privolor.business.MerchantScanQrViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a LiveData update alone leaves dirtyFlags at 0x1. This 0x6 test then fails,
            // so displayAmount is not read and the amount text stays as it was, while the 0x7
            // block below still refreshes the flip button.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayAmount
                        viewModelDisplayAmount = viewModel.getDisplayAmount();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayFlipCamera
                    viewModelDisplayFlipCamera = viewModel.getDisplayFlipCamera();
                }
                // Registering on every pass keeps the observer on whichever LiveData the current
                // view model returns. With a null view model it registers null, which leaves no
                // LiveData observed.
                updateLiveDataRegistration(0, viewModelDisplayFlipCamera);


                if (viewModelDisplayFlipCamera != null) {
                    // read viewModel.displayFlipCamera.getValue()
                    viewModelDisplayFlipCameraGetValue1 = viewModelDisplayFlipCamera.getValue();
                }

                // safeUnbox turns a null LiveData value into false, so setVisibleOrGone gets false
                // until the LiveData holds true.
                viewModelDisplayFlipCameraGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayFlipCameraGetValue1);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelDisplayAmount);
        }
        // Listeners are attached only when bit 0x4 is set, as on the first pass after
        // construction. They never depend on data, so later passes skip this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBack.setOnClickListener(mCallback16);
            // The flashlight button gets mCallback18 (id 3) and the flip button gets mCallback17
            // (id 2), matching the cases in _internalCallbackOnClick.
            this.btnFlashlight.setOnClickListener(mCallback18);
            this.btnFlip.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.btnFlip, viewModelDisplayFlipCameraGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id tells which button was tapped: 1 is back, 2 is flip and 3 is flashlight.
        // Ids with no case are ignored, and a tap while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.privolor.business.MerchantScanQrViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReturnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.privolor.business.MerchantScanQrViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFlipClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.privolor.business.MerchantScanQrViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFlashlightClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.displayFlipCamera
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
