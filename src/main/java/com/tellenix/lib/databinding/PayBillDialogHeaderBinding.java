/*
 * Declares the three views of the bill header, a ConstraintLayout container, a logo ImageView and
 * a title TextView, plus the view model item that the implementing subclass reads to fill the logo
 * and title.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellenix.shared.PayBillDialogViewModelBase;

public abstract class PayBillDialogHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout billInfoHeader;

  public final ImageView billLogo;

  public final TextView payBillDialogTitle;

  /**
   * Set by the subclass's setItem; it supplies the iconUrl and billName LiveData.
   */
  protected PayBillDialogViewModelBase mItem;

  protected PayBillDialogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout billInfoHeader, ImageView billLogo, TextView payBillDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billInfoHeader = billInfoHeader;
    this.billLogo = billLogo;
    this.payBillDialogTitle = payBillDialogTitle;
  }
}
