/*
 * Holds one merchant receipt parsed from a GraphQL response. It carries the fields shared by every
 * entry, an optional baseReceiptFields list, and seventeen nullable on* properties, one for each
 * entry type, such as sales, refunds, sweeps, B2B payments and savings transfers. Alongside them,
 * __typename keeps the name the server gave the entry's concrete type.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import com.privolor.models.CurrencyAmount
import xk.AgentTransactionEntry
import xk.B2BPaymentEntry
import xk.B2BRemotePaymentReceivedEntry
import xk.B2BRemotePaymentSentEntry
import xk.B2BScanPaymentReceivedEntry
import xk.B2BScanPaymentSentEntry
import xk.BillPaymentEntry
import xk.MerchantRefundEntry
import xk.MerchantSaleEntry
import xk.MerchantSweepReceivedEntry
import xk.MerchantSweepSentEntry
import xk.PayoutTransferEntry
import xk.TransferFromSavingsEntry
import xk.TransferReceivedReversalEntry
import xk.TransferSentEntry
import xk.TransferSentReversalEntry
import xk.TransferToSavingsEntry
import java.util.Date

/**
 * As a data class, it gets value-based equals, hashCode and copy over all 25 properties. Only
 * summary, baseReceiptFields and the on* properties are nullable. __typename, id, whenEntered,
 * amount, isPending and isCancelled must always be supplied.
 */
public data class MerchantReceiptFragment(
  val __typename: String,
  val id: String,
  val summary: String?,
  val whenEntered: Date,
  val amount: CurrencyAmount,
  val isPending: Boolean,
  val isCancelled: Boolean,
  val baseReceiptFields: List<IMerchantReceiptFields>?,
  val onAgentTransactionEntry: AgentTransactionEntry?,
  val onBillPaymentEntry: BillPaymentEntry?,
  val onMerchantSaleEntry: MerchantSaleEntry?,
  val onMerchantRefundEntry: MerchantRefundEntry?,
  val onTransferSentEntry: TransferSentEntry?,
  val onTransferSentReversalEntry: TransferSentReversalEntry?,
  val onTransferReceivedReversalEntry: TransferReceivedReversalEntry?,
  val onMerchantSweepSentEntry: MerchantSweepSentEntry?,
  val onMerchantSweepReceivedEntry: MerchantSweepReceivedEntry?,
  val onPayoutTransferEntry: PayoutTransferEntry?,
  val onB2BScanPaymentReceivedEntry: B2BScanPaymentReceivedEntry?,
  val onB2BScanPaymentSentEntry: B2BScanPaymentSentEntry?,
  val onB2BRemotePaymentReceivedEntry: B2BRemotePaymentReceivedEntry?,
  val onB2BRemotePaymentSentEntry: B2BRemotePaymentSentEntry?,
  val onB2BPaymentEntry: B2BPaymentEntry?,
  val onTransferToSavingsEntry: TransferToSavingsEntry?,
  val onTransferFromSavingsEntry: TransferFromSavingsEntry?,
) : Fragment.Data
