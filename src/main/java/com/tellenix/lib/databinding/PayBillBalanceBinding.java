/*
 * Base handle for the balance layout that holds only the bound PayBillDialogViewModelBase in
 * mItem, which a subclass assigns and observes.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.PayBillDialogViewModelBase;

public abstract class PayBillBalanceBinding extends ViewDataBinding {
  @Bindable
  protected PayBillDialogViewModelBase mItem;

  protected PayBillBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
