/*
 * Declares the views and the bindable item of a multiple-choice field of the bill form; a
 * generated subclass supplies the views and implements setItem.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.BillPayMultiChoiceFieldViewModel;

/**
 * Views of a multiple-choice field of the bill form, bound to its BillPayMultiChoiceFieldViewModel
 * as item.
 */
public abstract class PersonalBillMultiChoiceFieldBinding extends ViewDataBinding {
  /**
   * Gets its entries, selected position and selection listener from the item.
   */
  @NonNull
  public final Spinner billMultiChoiceSpinner;

  @NonNull
  public final LinearLayout personalBillMultiChoiceField;

  @Bindable
  protected BillPayMultiChoiceFieldViewModel mItem;

  /**
   * Views arrive already located; the subclass passes 1 as _localFieldCount for its one observed
   * slot.
   */
  protected PersonalBillMultiChoiceFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner billMultiChoiceSpinner,
      LinearLayout personalBillMultiChoiceField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billMultiChoiceSpinner = billMultiChoiceSpinner;
    this.personalBillMultiChoiceField = personalBillMultiChoiceField;
  }

  public abstract void setItem(@Nullable BillPayMultiChoiceFieldViewModel item);
}
