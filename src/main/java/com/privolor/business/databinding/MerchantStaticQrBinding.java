/*
 * Declares the QR screen binding's public view fields (the QR frame, the share panel and the
 * toolbar) and holds the bound MerchantStaticQrViewModel. The constructor just stores the views it
 * is handed, and a subclass implements setViewmodel to store the model and schedule a rebind.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantStaticQrViewModel;

public abstract class MerchantStaticQrBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout qrFrame;
    @NonNull
    public final android.widget.LinearLayout sharePanel;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    protected MerchantStaticQrViewModel mViewmodel;

    protected MerchantStaticQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout qrFrame
        , android.widget.LinearLayout sharePanel
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrFrame = qrFrame;
        this.sharePanel = sharePanel;
        this.toolbar = toolbar;
    }
    /**
     * MerchantStaticQrBindingImpl stores the model in mViewmodel, which getViewmodel returns.
     */
    public abstract void setViewmodel(@Nullable com.privolor.business.MerchantStaticQrViewModel viewmodel);

    @Nullable
    public MerchantStaticQrViewModel getViewmodel() {
        return mViewmodel;
    }
}
