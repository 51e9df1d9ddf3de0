/*
 * Base type for a person-to-person transfer confirmation binding. It holds the transfer model and
 * eight views for the recipient, the send and receive amounts, and their labels. All eight views
 * are assigned once from the constructor arguments.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellenix.util.CurrencyAmountView;
import com.privolor.models.ProposedTransfer;

public abstract class ConfirmP2pTransferBinding extends ViewDataBinding {
  /**
   * Holds the transfer whose values the subclass pushes into the views; null until it is set.
   */
  protected ProposedTransfer mModel;

  public final CurrencyAmountView confirmReceive;

  public final TextView confirmReceiveLabel;

  public final CurrencyAmountView confirmSend;

  public final TextView confirmSendLabel;

  public final RelativeLayout confirmTo;

  public final TextView confirmToLabel;

  public final TextView recipientDetail;

  public final TextView recipientName;

  /**
   * The view arguments arrive already cast by the subclass, in the order of the fields above.
   */
  protected ConfirmP2pTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyAmountView confirmReceive, TextView confirmReceiveLabel,
      CurrencyAmountView confirmSend, TextView confirmSendLabel, RelativeLayout confirmTo,
      TextView confirmToLabel, TextView recipientDetail, TextView recipientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmReceive = confirmReceive;
    this.confirmReceiveLabel = confirmReceiveLabel;
    this.confirmSend = confirmSend;
    this.confirmSendLabel = confirmSendLabel;
    this.confirmTo = confirmTo;
    this.confirmToLabel = confirmToLabel;
    this.recipientDetail = recipientDetail;
    this.recipientName = recipientName;
  }
}
