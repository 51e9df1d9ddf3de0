/*
 * Builds display-ready values for one row of merchant history from a query node: a date subtext, a
 * title, gross and net amount strings, an icon and a remote-payment flag. fromNode picks each
 * value by checking which typed entry view the node exposes (sale, refund, transfer, agent or
 * sweep). A click opens the receipt screen with the row's receipt handle and a refund-fragment
 * handle. That refund handle is read from the view model's loaded fragment data at click time, not
 * when the item is built.
 */
package com.privolor.business

import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.MerchantHistoryQuery
import com.tellenix.backend.fragment.MerchantReceiptFragment
import com.tellenix.backend.getHandle
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.util.WaveApp
import com.tellenix.util.format
import java.util.Date
import kotlinx.coroutines.Job

class MerchantNewHistoryItem(
  private val id: String,
  val subtext: String,
  val isCancelled: Boolean,
  val title: String,
  val amount: String,
  private val netAmount: String?,
  val icon: Int,
  val isRemotePayment: Boolean,
  private val receiptFragment: FragmentHandle<MerchantReceiptFragment>,
  private val viewModel: MerchantHomeViewModel
) {
  /**
   * The returned Job is the coroutine started through the view model's actions.
   */
  fun onItemClick(): Job = viewModel.actions.launchFlow {
    viewModel.actions.whenVisible().launch(
      MerchantReceiptActivity::class.java,
      MerchantReceiptParams(
        receiptFragment,
        viewModel.wFragmentData.or(err).getHandle(
          viewModel.wFragmentData.or(err).fragment.user.merchantUser.or(err).merchant.fragments.merchantRefundFragment
        )
      )
    )
  }

  companion object {
    fun fromNode(
      node: MerchantHistoryQuery.Node,
      receiptFragment: FragmentHandle<MerchantReceiptFragment>,
      viewModel: MerchantHomeViewModel
    ): MerchantNewHistoryItem {
      return MerchantNewHistoryItem(
          node.id,
          formatSubtext(node),
          node.isCancelled,
          node.summary ?: "",
          getAmount(node),
          getNetAmount(node),
          getIcon(node),
          isRemotePayment(node),
          receiptFragment,
          viewModel
      )
    }

    /**
     * The pattern is picked by comparing with now. A different year includes the year; the same
     * year but a different month shows month and day; the same month adds the time.
     */
    private fun formatDate(date: Date, now: Date = Date()): String {
      val formatRes = when {
        date.year != now.year -> R.string.month_day_and_year
        date.month != now.month -> R.string.month_and_day
        else -> R.string.month_day_and_time
      }
      return WaveApp.trans(formatRes, date).capitalize()
    }

    private fun formatSubtext(node: MerchantHistoryQuery.Node): String {
      var subtext: String? = null
      // Only refund, sale and sweep-sent entries carry a merchant name. run on a non-null view
      // returns Unit, which is non-null, so the chain stops at the first view present.
      node.asMerchantRefundEntry?.run { subtext = merchantUName }
          ?: node.asMerchantSaleEntry?.run { subtext = merchantUName }
          ?: node.asMerchantSweepSentEntry?.run { subtext = merchantUName }
      // With a name the result reads "date • name"; otherwise it is the date alone.
      return subtext?.let { "${formatDate(node.whenEntered)} • $it" }
          ?: formatDate(node.whenEntered)
    }

    /**
     * Branch order decides the icon when several views are non-null. A sale shows a mobile icon
     * when remote and a trolley icon otherwise, and unmatched kinds fall back to the cash icon.
     */
    private fun getIcon(node: MerchantHistoryQuery.Node): Int {
      return when {
        node.asMerchantRefundEntry != null -> R.drawable.ic_refund
        node.asMerchantSaleEntry != null -> if (node.asMerchantSaleEntry!!.isRemote) R.drawable.ic_mobile else R.drawable.ic_trolley
        node.asTransferSentEntry != null -> R.drawable.ic_withdraw
        node.asAgentTransactionEntry != null ->
          if (node.asAgentTransactionEntry?.isDeposit == true) R.drawable.ic_deposit else R.drawable.ic_withdraw
        node.asMerchantSweepReceivedEntry != null -> R.drawable.ic_deposit
        node.asMerchantSweepSentEntry != null -> R.drawable.ic_withdraw
        else -> R.drawable.ic_cash2
      }
    }

    /**
     * A sale shows its gross amount. A refund prefers maybeGrossAmount and falls back to its
     * amount. Every other kind uses the node's own amount.
     */
    private fun getAmount(node: MerchantHistoryQuery.Node): String {
      val saleEntry = node.asMerchantSaleEntry
      val refundEntry = node.asMerchantRefundEntry
      return when {
        saleEntry != null -> format(saleEntry.grossAmount)
        refundEntry != null -> format(refundEntry.maybeGrossAmount ?: refundEntry.amount)
        else -> format(node.amount)
      }
    }

    /**
     * Null for every kind except sale and refund, and also when that entry has no net amount.
     */
    private fun getNetAmount(node: MerchantHistoryQuery.Node): String? {
      val saleEntry = node.asMerchantSaleEntry
      val refundEntry = node.asMerchantRefundEntry
      return when {
        saleEntry != null -> saleEntry.netAmount?.let { format(it) }
        refundEntry != null -> refundEntry.netAmount?.let { format(it) }
        else -> null
      }
    }

    private fun isRemotePayment(node: MerchantHistoryQuery.Node): Boolean {
      return node.asMerchantSaleEntry != null && node.asMerchantSaleEntry!!.isRemote == true
    }
  }
}
