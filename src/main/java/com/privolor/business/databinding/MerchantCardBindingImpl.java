/*
 * Binds the merchant card screen to a MerchantCardViewModel. The QR code view shows the string
 * held in the model's otpUrl.qrUrl LiveData, and a toolbar click calls the model's
 * onReturnClicked. setViewModel and changes to that LiveData set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, walks from viewModel to otpUrl to qrUrl,
 * moves the observer onto that LiveData and passes its value to setQrcontent. The toolbar listener
 * is attached only on a full invalidation.
 */
package com.privolor.business.databinding;

import android.view.View;

import com.privolor.business.R;

public class MerchantCardBindingImpl extends MerchantCardBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views have ids but no expressions; they fill slots 3 to 8, which the
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.guideline_left, 3);
        sViewsWithIds.put(R.id.guideline_right, 4);
        sViewsWithIds.put(R.id.qr_code_wrapper, 5);
        sViewsWithIds.put(R.id.qr_box, 6);
        sViewsWithIds.put(R.id.qr_code_box, 7);
        sViewsWithIds.put(R.id.qr_code_logo, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback26;

    public MerchantCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: 0 is the root, 1 the toolbar, 2 the QR code view, and 3 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MerchantCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which tracks the qrUrl LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.tellenix.components.QRCodeView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrCodeView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 triggers the listener wiring and, since it lies inside mask 0x7, a QR
                // content update as well.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 20 is the viewModel variable id; any other id returns false.
            if (20 == variableId) {
                setViewModel((com.privolor.business.MerchantCardViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.privolor.business.MerchantCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind walk the otpUrl chain again, starting from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtpUrlQrUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpUrlQrUrl(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        // Only fieldId 0, a value change of the observed LiveData, sets bit 0x1.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privolor.business.MerchantCardViewModel viewModel = mViewModel;
        java.lang.String viewModelOtpUrlQrUrlGetValue = null;
        com.tellenix.shared.OtpUrlViewModel viewModelOtpUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOtpUrlQrUrl = null;

        // Any of the three bits means the chain is walked again. A null at any step leaves every
        // later local null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.otpUrl
                    viewModelOtpUrl = viewModel.getOtpUrl();
                }


                if (viewModelOtpUrl != null) {
                    // read viewModel.otpUrl.qrUrl
                    viewModelOtpUrlQrUrl = viewModelOtpUrl.getQrUrl();
                }
                // If viewModel or otpUrl is null, null is registered here and no QR updates are
                // observed.
                updateLiveDataRegistration(0, viewModelOtpUrlQrUrl);


                if (viewModelOtpUrlQrUrl != null) {
                    // read viewModel.otpUrl.qrUrl.getValue()
                    viewModelOtpUrlQrUrlGetValue = viewModelOtpUrlQrUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a broken chain or an unset LiveData value, setQrcontent receives null.
            this.qrCodeView.setQrcontent(viewModelOtpUrlQrUrlGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.privolor.business.MerchantCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A toolbar click made before setViewModel, or after the model was set to null, is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReturnClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otpUrl.qrUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
