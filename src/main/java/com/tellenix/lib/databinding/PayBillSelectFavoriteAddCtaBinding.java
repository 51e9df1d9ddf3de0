/*
 * Abstract binding for the add-account row. Its one variable is a SelectFavoriteViewModel, set
 * through the abstract setItem.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.paybill.SelectFavoriteViewModel;

/**
 * The last row of the favorites list, which adds an account.
 */
public abstract class PayBillSelectFavoriteAddCtaBinding extends ViewDataBinding {
  /**
   * Kept for the subclass; this class declares no getter for it.
   */
  @Bindable
  protected SelectFavoriteViewModel mItem;

  protected PayBillSelectFavoriteAddCtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SelectFavoriteViewModel item);
}
