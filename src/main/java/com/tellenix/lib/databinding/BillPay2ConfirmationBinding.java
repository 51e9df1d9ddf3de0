/*
 * Base type for a bill-payment confirmation binding. It exposes the fields list view and four
 * bound variables: controller, fields adapter, total-amount label text and bill amount. Subclasses
 * implement the setters; the getters here return whatever was last stored, which is null before
 * any set.
 */
package com.tellenix.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.components.SimpleRecyclerView;
import com.tellenix.models.CurrencyAmount;
import com.tellenix.util.BottomSheetController;

public abstract class BillPay2ConfirmationBinding extends ViewDataBinding {
  protected BottomSheetController mController;

  protected RecyclerView.Adapter mFieldsAdapter;

  protected String mTotalAmountLabelText;

  protected CurrencyAmount mBillAmount;

  /**
   * Assigned once in the constructor from the view the subclass collected.
   */
  public final SimpleRecyclerView fields;

  protected BillPay2ConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleRecyclerView fields) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fields = fields;
  }

  /**
   * The shown implementation stores the value in mController, sets a dirty bit and schedules a
   * rebind.
   */
  public abstract void setController(BottomSheetController controller);

  public BottomSheetController getController() {
    return mController;
  }

  public abstract void setFieldsAdapter(RecyclerView.Adapter fieldsAdapter);

  public RecyclerView.Adapter getFieldsAdapter() {
    return mFieldsAdapter;
  }

  public abstract void setTotalAmountLabelText(String totalAmountLabelText);

  public String getTotalAmountLabelText() {
    return mTotalAmountLabelText;
  }

  public abstract void setBillAmount(CurrencyAmount billAmount);

  public CurrencyAmount getBillAmount() {
    return mBillAmount;
  }
}
