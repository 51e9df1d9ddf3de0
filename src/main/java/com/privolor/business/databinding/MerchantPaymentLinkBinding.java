/*
 * Base binding for the payment-link screen: it holds the views the layout exposes, namely the
 * amount field, its input layout, the keypad, the link preview, a spacer, a LinearLayout and the
 * toolbar, plus the view model the layout binds to. A subclass constructor passes each view in.
 * setViewModel is abstract so the subclass can record the change and rebind, while getViewModel
 * only returns the stored field.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.components.CustomKeyboardRequesterEditText;
import com.tellenix.components.KeypadView;
import com.privolor.business.MerchantPaymentLinkViewModel;

public abstract class MerchantPaymentLinkBinding extends ViewDataBinding {
  @NonNull
  public final CustomKeyboardRequesterEditText amount;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final KeypadView keypad;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView linkPreview;

  @NonNull
  public final View spacer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setViewModel; it stays null until that runs.
   */
  protected MerchantPaymentLinkViewModel mViewModel;

  protected MerchantPaymentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomKeyboardRequesterEditText amount, TextInputLayout amountInputLayout, KeypadView keypad,
      LinearLayout linearLayout, TextView linkPreview, View spacer, Toolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass tracks in its onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountInputLayout = amountInputLayout;
    this.keypad = keypad;
    this.linearLayout = linearLayout;
    this.linkPreview = linkPreview;
    this.spacer = spacer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MerchantPaymentLinkViewModel viewModel);

  @Nullable
  public MerchantPaymentLinkViewModel getViewModel() {
    return mViewModel;
  }
}
