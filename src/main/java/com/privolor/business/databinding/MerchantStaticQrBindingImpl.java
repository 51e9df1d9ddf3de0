/*
 * Binds the static-QR layout to a MerchantStaticQrViewModel. It passes paymentQrUrl to the flyer
 * view, shows or hides the second share button from the isWhatsappInstalled LiveData, and routes
 * clicks on the toolbar and both share buttons back to the view model. Changes are recorded as
 * bits in mDirtyFlags (0x1 for a LiveData value, 0x2 for a new view model, 0x4 for a full rebind).
 * requestRebind later runs executeBindings, which clears the bits and updates only the affected
 * views. All three clicks come through one OnClickListener type and are told apart by source id in
 * _internalCallbackOnClick.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privolor.business.R;

public class MerchantStaticQrBindingImpl extends MerchantStaticQrBinding implements com.privolor.business.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // qr_frame and share_panel have ids but no expressions; they fill slots 5 and 6 of the
        // 7-view array, which the constructor casts to the base class's qrFrame and sharePanel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qr_frame, 5);
        sViewsWithIds.put(R.id.share_panel, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.privolor.business.components.MerchantFlyerView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public MerchantStaticQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MerchantStaticQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 is the toolbar; slots 2 to 4 are the flyer and the two
        // buttons, which are held privately here.
        super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.privolor.business.components.MerchantFlyerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.privolor.business.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.privolor.business.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.privolor.business.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to run every block of executeBindings, because each of its
                // masks contains that bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted; any other id returns false.
        if (21 == variableId) {
            setViewmodel((com.privolor.business.MerchantStaticQrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.privolor.business.MerchantStaticQrViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next bind reread paymentQrUrl and the isWhatsappInstalled
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsWhatsappInstalled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsWhatsappInstalled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsWhatsappInstalled, int fieldId) {
        // fieldId 0 means the LiveData value changed; bit 0x1 then causes only the second share
        // button's visibility to be recomputed.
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
            // Snapshots and clears the bits under the lock, so bits set while binding wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPaymentQrUrl = null;
        boolean viewmodelIsWhatsappInstalledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsWhatsappInstalled = null;
        com.privolor.business.MerchantStaticQrViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with dirtyFlags 0x1 this read is skipped and so is the 0x6 block below, so
            // the flyer keeps its earlier QR content.
            if ((dirtyFlags & 0x6L) != 0) {
                // read viewmodel != null ? viewmodel.paymentQrUrl : null
                viewmodelPaymentQrUrl = ((viewmodel) != (null)) ? (viewmodel.getPaymentQrUrl()) : (null);
            }

            // read viewmodel != null ? viewmodel.isWhatsappInstalled : null
            viewmodelIsWhatsappInstalled = viewmodel != null ? viewmodel.isWhatsappInstalled() : null;
            // Moves the observer to the current view model's LiveData; with a null view model,
            // none stays registered.
            updateLiveDataRegistration(0, viewmodelIsWhatsappInstalled);

            // read viewmodel.isWhatsappInstalled.getValue()
            viewmodelIsWhatsappInstalledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsWhatsappInstalled != null ? viewmodelIsWhatsappInstalled.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setQrcontent(viewmodelPaymentQrUrl);
        }
        // Listeners are attached on full rebinds only; each one reads mViewmodel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback14);
            this.toolbar.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.tellenix.util.DatabindersKt.setVisibleOrGone(this.mboundView4, viewmodelIsWhatsappInstalledGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.privolor.business.MerchantStaticQrViewModel viewmodel = mViewmodel;

        // Each case does nothing while no view model is set, and an unknown source id falls
        // through the switch unhandled.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onReturnClicked();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.handleShare(com.privolor.business.ShareTarget.ANY);
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.handleShare(com.privolor.business.ShareTarget.WHATSAPP);
                }
                break;
            }
        }
    }
}
