/*
 * Declares the views and the bindable item of the bill form's amount field; a generated subclass
 * supplies the views and implements setItem.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.shared.BillPayAmountFieldViewModel;

/**
 * Views of the amount field of the bill form, bound to its BillPayAmountFieldViewModel as item.
 */
public abstract class PersonalBillAmountFieldBinding extends ViewDataBinding {
  /**
   * Carries the hint and the error text set from the item.
   */
  @NonNull
  public final TextInputLayout billAmountFieldLayout;

  @NonNull
  public final ConstraintLayout personalBillAmountField;

  @Bindable
  protected BillPayAmountFieldViewModel mItem;

  /**
   * Views arrive already located; _localFieldCount is the number of observed slots the subclass
   * registers.
   */
  protected PersonalBillAmountFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout billAmountFieldLayout,
      ConstraintLayout personalBillAmountField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billAmountFieldLayout = billAmountFieldLayout;
    this.personalBillAmountField = personalBillAmountField;
  }

  public abstract void setItem(@Nullable BillPayAmountFieldViewModel item);
}
