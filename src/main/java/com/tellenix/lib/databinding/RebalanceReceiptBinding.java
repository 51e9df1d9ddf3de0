/*
 * Declares the views of a rebalance receipt screen, a next button, a PIN edit text and a WebView
 * for the receipt, plus a bindable activity variable. A subclass supplies the views through the
 * constructor and must provide setActivity.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.RebalanceReceiptActivity;

public abstract class RebalanceReceiptBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText pin;

  @NonNull
  public final WebView receipt;

  @Bindable
  protected RebalanceReceiptActivity mActivity;

  protected RebalanceReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, EditText pin, WebView receipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.pin = pin;
    this.receipt = receipt;
  }

  /**
   * The implementation stores the activity in mActivity so the bound views can read from it.
   */
  public abstract void setActivity(@Nullable RebalanceReceiptActivity activity);
}
