/*
 * Holds the two views of a bill form text field, a TextInputLayout and a ConstraintLayout, and the
 * BillPayTextFieldViewModel variable item. The constructor only stores views already located and
 * passes _localFieldCount on to ViewDataBinding; setItem is left abstract.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.tellenix.shared.BillPayTextFieldViewModel;

/**
 * Views of one text field of the bill form, bound to its BillPayTextFieldViewModel as item.
 */
public abstract class PersonalBillTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout billTextFieldLayout;

  @NonNull
  public final ConstraintLayout personalBillTextField;

  @Bindable
  protected BillPayTextFieldViewModel mItem;

  protected PersonalBillTextFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout billTextFieldLayout,
      ConstraintLayout personalBillTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billTextFieldLayout = billTextFieldLayout;
    this.personalBillTextField = personalBillTextField;
  }

  public abstract void setItem(@Nullable BillPayTextFieldViewModel item);
}
