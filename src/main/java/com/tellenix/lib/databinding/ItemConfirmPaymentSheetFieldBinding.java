/*
 * Declares the bindable item for one bill field line, leaving its setter to the implementing
 * class.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.ProposedBillField;

/**
 * One name/value line of the bill confirmation sheet.
 */
public abstract class ItemConfirmPaymentSheetFieldBinding extends ViewDataBinding {
  /**
   * Holds the last item set, which the binding reads when it next runs.
   */
  @Bindable
  protected ProposedBillField mItem;

  protected ItemConfirmPaymentSheetFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ProposedBillField item);
}
