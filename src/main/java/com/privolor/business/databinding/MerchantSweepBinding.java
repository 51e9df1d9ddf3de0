/*
 * Declares the sweep screen binding's public view fields and holds the bound
 * MerchantSweepViewModel. The fields cover the recipient card's label, name, detail, flag and
 * border, the amount input and its layout, the guideline and the toolbar. The constructor only
 * stores, in order, the ten views it is given, and subclasses implement setViewModel.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.components.RequesterEditText;
import com.privolor.business.MerchantSweepViewModel;

public abstract class MerchantSweepBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View recipientBorder;
    @NonNull
    public final TextView recipientDetail;
    @NonNull
    public final ImageView recipientFlag;
    @NonNull
    public final TextView recipientLabel;
    @NonNull
    public final TextView recipientName;
    @NonNull
    public final TextInputLayout sendAmountLayout;
    @NonNull
    public final RequesterEditText sweepAmountRequester;
    @NonNull
    public final ConstraintLayout sweepRecipient;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The bound view model, returned by getViewModel. The field and its accessors use ViewModel
     * casing, unlike the viewmodel of the other bindings, so callers must use setViewModel here.
     */
    protected MerchantSweepViewModel mViewModel;

    /**
     * Arguments are taken by position, so a subclass must pass the views in exactly this order;
     * swapping two views of the same type, such as the TextViews, would still type-check.
     */
    protected MerchantSweepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , View recipientBorder
        , TextView recipientDetail
        , ImageView recipientFlag
        , TextView recipientLabel
        , TextView recipientName
        , TextInputLayout sendAmountLayout
        , RequesterEditText sweepAmountRequester
        , ConstraintLayout sweepRecipient
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.recipientBorder = recipientBorder;
        this.recipientDetail = recipientDetail;
        this.recipientFlag = recipientFlag;
        this.recipientLabel = recipientLabel;
        this.recipientName = recipientName;
        this.sendAmountLayout = sendAmountLayout;
        this.sweepAmountRequester = sweepAmountRequester;
        this.sweepRecipient = sweepRecipient;
        this.toolbar = toolbar;
    }

    /**
     * Declared without a body; the subclass decides how the model is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable MerchantSweepViewModel viewModel);

    @Nullable
    public MerchantSweepViewModel getViewModel() {
        return mViewModel;
    }
}
