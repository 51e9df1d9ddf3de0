package com.privolor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellenix.components.QRCodeView;
import com.privolor.business.R;
import com.privolor.business.components.MerchantFlyerModel;

public abstract class MerchantFlyerBinding extends ViewDataBinding {
  @NonNull
  public final QRCodeView qrCode;

  @Bindable
  protected MerchantFlyerModel mModel;

  protected MerchantFlyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QRCodeView qrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCode = qrCode;
  }

  public abstract void setModel(@Nullable MerchantFlyerModel model);

  @Nullable
  public MerchantFlyerModel getModel() {
    return mModel;
  }

  @NonNull
  public static MerchantFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MerchantFlyerBinding>inflateInternal(inflater, R.layout.merchant_flyer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
