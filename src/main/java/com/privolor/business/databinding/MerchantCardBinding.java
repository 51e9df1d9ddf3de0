/*
 * Abstract binding for the merchant card layout. It holds final references to the two guidelines,
 * the QR code views, the wrapper and the toolbar, plus the MerchantCardViewModel variable. A
 * subclass supplies the views already resolved and passes the observed-field count on to
 * ViewDataBinding. That subclass also implements setViewModel to store the model and schedule a
 * rebind.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantCardViewModel;

@SuppressWarnings("unchecked")
public abstract class MerchantCardBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    public final android.widget.FrameLayout qrBox;
    public final android.widget.ImageView qrCodeBox;
    public final android.widget.ImageView qrCodeLogo;
    public final com.tellenix.components.QRCodeView qrCodeView;
    public final androidx.constraintlayout.widget.ConstraintLayout qrCodeWrapper;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written only by a subclass's setViewModel; getViewModel returns null until then.
     */
    protected MerchantCardViewModel mViewModel;

    /**
     * The constructor only stores the views it receives; the caller decides which slot of the
     * mapped view array fills each field.
     */
    protected MerchantCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , android.widget.FrameLayout qrBox
        , android.widget.ImageView qrCodeBox
        , android.widget.ImageView qrCodeLogo
        , com.tellenix.components.QRCodeView qrCodeView
        , androidx.constraintlayout.widget.ConstraintLayout qrCodeWrapper
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.qrBox = qrBox;
        this.qrCodeBox = qrCodeBox;
        this.qrCodeLogo = qrCodeLogo;
        this.qrCodeView = qrCodeView;
        this.qrCodeWrapper = qrCodeWrapper;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(MerchantCardViewModel viewModel);

    public MerchantCardViewModel getViewModel() {
        return mViewModel;
    }
}
