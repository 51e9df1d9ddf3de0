/*
 * Holds a withdraw row's three views and its bound MerchantWithdrawItem. A subclass supplies
 * setItem and the binding work, and getItem returns whatever was last stored.
 */
package com.privolor.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantWithdrawItem;

public abstract class MerchantWithdrawItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subDescription;

  @Bindable
  protected MerchantWithdrawItem mItem;

  /**
   * The views arrive already found, and the root and local field count pass on to ViewDataBinding.
   */
  protected MerchantWithdrawItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView icon, TextView subDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.subDescription = subDescription;
  }

  public abstract void setItem(@Nullable MerchantWithdrawItem item);

  @Nullable
  public MerchantWithdrawItem getItem() {
    return mItem;
  }
}
