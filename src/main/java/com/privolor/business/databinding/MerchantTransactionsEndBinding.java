/*
 * Base binding for the history end row, with no public views and a bindable MerchantHomeViewModel
 * item. setItem is left to subclasses, and getItem returns mItem, null until set.
 */
package com.privolor.business.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.MerchantHomeViewModel;

public abstract class MerchantTransactionsEndBinding extends ViewDataBinding {
  @Bindable
  protected MerchantHomeViewModel mItem;

  protected MerchantTransactionsEndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MerchantHomeViewModel item);

  @Nullable
  public MerchantHomeViewModel getItem() {
    return mItem;
  }
}
