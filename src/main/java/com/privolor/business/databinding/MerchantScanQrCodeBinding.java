/*
 * Declares the QR-scan screen's binding surface: final references to the scanner, amount,
 * instruction and button views, four plain Views, an image frame, a root layout and an image view,
 * plus a MerchantScanQrViewModel slot. The superclass constructor receives the root and
 * observable-slot count, and each view reference is assigned once. The implementing class supplies
 * setViewModel so storing a view model can also schedule a rebind.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.util.CurrencyAmountView;
import com.tellenix.util.DynamicImageView;
import com.tellenix.util.WaveBarcodeView;
import com.privolor.business.MerchantScanQrViewModel;

public abstract class MerchantScanQrCodeBinding extends ViewDataBinding {
    public final CurrencyAmountView amount;
    public final WaveBarcodeView barcodeView;
    public final View bottomGray;
    public final AppCompatImageButton btnBack;
    public final AppCompatImageButton btnFlashlight;
    public final AppCompatImageButton btnFlip;
    public final DynamicImageView idFrame;
    public final View leftGray;
    public final TextView payInstructions;
    public final ConstraintLayout qrScanRoot;
    public final View rightGray;
    public final View topGray;
    public final AppCompatImageView txCompleteToast;
    @Bindable
    protected MerchantScanQrViewModel mViewModel;

    /**
     * The implementing class passes each view already cast to its type; _localFieldCount is the
     * number of observable slots that class uses.
     */
    protected MerchantScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CurrencyAmountView amount
        , WaveBarcodeView barcodeView
        , View bottomGray
        , AppCompatImageButton btnBack
        , AppCompatImageButton btnFlashlight
        , AppCompatImageButton btnFlip
        , DynamicImageView idFrame
        , View leftGray
        , TextView payInstructions
        , ConstraintLayout qrScanRoot
        , View rightGray
        , View topGray
        , AppCompatImageView txCompleteToast
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.barcodeView = barcodeView;
        this.bottomGray = bottomGray;
        this.btnBack = btnBack;
        this.btnFlashlight = btnFlashlight;
        this.btnFlip = btnFlip;
        this.idFrame = idFrame;
        this.leftGray = leftGray;
        this.payInstructions = payInstructions;
        this.qrScanRoot = qrScanRoot;
        this.rightGray = rightGray;
        this.topGray = topGray;
        this.txCompleteToast = txCompleteToast;
    }
    /**
     * Abstract so the implementation can store the view model and mark its views for rebinding in
     * one call.
     */
    public abstract void setViewModel(@Nullable MerchantScanQrViewModel viewModel);

    @Nullable
    public MerchantScanQrViewModel getViewModel() {
        return mViewModel;
    }

}
