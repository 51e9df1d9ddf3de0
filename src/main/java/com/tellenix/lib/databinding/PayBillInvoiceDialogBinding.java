/*
 * Declares the root wrapper view and the title, fields adapter and view model variables of the
 * invoice pay-bill dialog. Its abstract setters let callers hand these values over through this
 * base type, while the implementing subclass decides how each one reaches the views.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.shared.PayBillInvoiceDialogViewModel;

public abstract class PayBillInvoiceDialogBinding extends ViewDataBinding {
  public final ConstraintLayout selectBillWrapper;

  protected String mTitle;

  protected RecyclerView.Adapter mFieldsAdapter;

  protected PayBillInvoiceDialogViewModel mVm;

  protected PayBillInvoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout selectBillWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBillWrapper = selectBillWrapper;
  }

  /**
   * Each setter stores into the matching protected field above; how the views react is left to the
   * subclass.
   */
  public abstract void setTitle(String title);

  public abstract void setFieldsAdapter(RecyclerView.Adapter fieldsAdapter);

  public abstract void setVm(PayBillInvoiceDialogViewModel vm);
}
