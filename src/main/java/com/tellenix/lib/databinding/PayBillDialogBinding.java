/*
 * Holds the root ConstraintLayout wrapper of the pay-bill dialog, along with the fields adapter
 * and view model fields that the implementing subclass reads when it pushes values into the
 * included base layout.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.shared.PayBillDialogViewModel;

public abstract class PayBillDialogBinding extends ViewDataBinding {
  public final ConstraintLayout selectBillWrapper;

  protected RecyclerView.Adapter mFieldsAdapter;

  protected PayBillDialogViewModel mVm;

  protected PayBillDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout selectBillWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBillWrapper = selectBillWrapper;
  }
}
