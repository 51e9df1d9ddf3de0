package com.privolor.business.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantHomeViewModel;

public abstract class MerchantHomeAcceptPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button paymentLinkButton;

  @NonNull
  public final Button scanQrButton;

  @Bindable
  protected MerchantHomeViewModel mItem;

  protected MerchantHomeAcceptPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button paymentLinkButton, Button scanQrButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentLinkButton = paymentLinkButton;
    this.scanQrButton = scanQrButton;
  }

  public abstract void setItem(@Nullable MerchantHomeViewModel item);

  @Nullable
  public MerchantHomeViewModel getItem() {
    return mItem;
  }
}
