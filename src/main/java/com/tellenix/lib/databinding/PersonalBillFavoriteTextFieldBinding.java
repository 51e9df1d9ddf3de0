package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.BillPayFavoriteTextFieldViewModel;

/**
 * A bill field filled from a saved favorite: its name and value, and a tap picks another favorite.
 */
public abstract class PersonalBillFavoriteTextFieldBinding extends ViewDataBinding {
  @Bindable
  protected BillPayFavoriteTextFieldViewModel mItem;

  protected PersonalBillFavoriteTextFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BillPayFavoriteTextFieldViewModel item);
}
