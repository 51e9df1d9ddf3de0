/*
 * Base type for a transfer-confirmation bottom sheet that extends the plain confirmation with a
 * fee, an exchange-rate line and a recipient flag image. It holds two variables: the
 * ProposedTransfer model and a BottomSheetController. Its thirteen views are assigned once in the
 * constructor and never change afterwards.
 */
package com.tellenix.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellenix.util.BottomSheetController;
import com.tellenix.util.CurrencyAmountView;
import com.privolor.models.ProposedTransfer;

public abstract class ConfirmP2pTransferBottomSheetBinding extends ViewDataBinding {
  /**
   * The transfer whose values a subclass pushes into the views; null until it is set.
   */
  protected ProposedTransfer mModel;

  /**
   * Held for the sheet's actions; no code in this type reads it.
   */
  protected BottomSheetController mController;

  public final CurrencyAmountView confirmFee;

  public final TextView confirmFeeLabel;

  public final TextView confirmFxRate;

  public final TextView confirmFxRateLabel;

  public final CurrencyAmountView confirmReceive;

  public final TextView confirmReceiveLabel;

  public final CurrencyAmountView confirmSend;

  public final TextView confirmSendLabel;

  public final RelativeLayout confirmTo;

  public final TextView confirmToLabel;

  public final TextView recipientDetail;

  public final ImageView recipientFlag;

  public final TextView recipientName;

  /**
   * The subclass supplies each view already cast, in the same order as the fields above; each
   * argument is stored unchanged in its matching final field.
   */
  protected ConfirmP2pTransferBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CurrencyAmountView confirmFee, TextView confirmFeeLabel,
      TextView confirmFxRate, TextView confirmFxRateLabel, CurrencyAmountView confirmReceive,
      TextView confirmReceiveLabel, CurrencyAmountView confirmSend, TextView confirmSendLabel,
      RelativeLayout confirmTo, TextView confirmToLabel, TextView recipientDetail,
      ImageView recipientFlag, TextView recipientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmFee = confirmFee;
    this.confirmFeeLabel = confirmFeeLabel;
    this.confirmFxRate = confirmFxRate;
    this.confirmFxRateLabel = confirmFxRateLabel;
    this.confirmReceive = confirmReceive;
    this.confirmReceiveLabel = confirmReceiveLabel;
    this.confirmSend = confirmSend;
    this.confirmSendLabel = confirmSendLabel;
    this.confirmTo = confirmTo;
    this.confirmToLabel = confirmToLabel;
    this.recipientDetail = recipientDetail;
    this.recipientFlag = recipientFlag;
    this.recipientName = recipientName;
  }
}
