package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.PayBillHintModel;

/**
 * The hint line of the pay-bill dialog: one TextView whose text and colour come from the item.
 */
public abstract class PersonalBillPayHintTextBinding extends ViewDataBinding {
  @Bindable
  protected PayBillHintModel mItem;

  protected PersonalBillPayHintTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PayBillHintModel item);
}
