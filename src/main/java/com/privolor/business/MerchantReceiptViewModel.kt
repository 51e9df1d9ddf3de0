/*
 * Observes a receipt record and a refund record from the repository, keyed by the two handles in
 * the params, and turns them into values the screen can show: the amount, the summary, the detail
 * rows, a refund error and whether the refund button is visible. Every public value is a map over
 * these two sources, so it updates whenever the repository emits new data. onRefundClicked reads
 * two watched values taken from the same sources (PIN requirement and transfer id) and asks the
 * user to confirm. It sends the refund mutation while _loading is toggled, then returns a result
 * through the action runner.
 */
package com.privolor.business

import android.content.DialogInterface
import android.text.InputType
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.watch
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.MerchantRefundMutation
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.MerchantReceiptFragment
import com.tellenix.backend.fragment.MerchantRefundFragment
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.components.Item
import com.tellenix.util.Format
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp.Companion.trans
import com.tellenix.util.format
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.tellenix.util.times
import com.tellenix.util.withLoading
import java.util.Date
import kotlinx.coroutines.Job

class MerchantReceiptViewModel(
    val repo: Repository,
    params: MerchantReceiptParams,
) : ViewModel() {

    /**
     * Both click handlers route their dialogs and results through this runner's whenVisible().
     */
    val actions: ActionRunner<Actions<UNIT>> = ActionRunner(noopActions())

    private val fragment = repo.observeImpl(params.handle, MerchantReceiptFragment::class.java)
    private val refundFragment =
        repo.observeImpl(params.refundHandle, MerchantRefundFragment::class.java)

    /**
     * Toggled by withLoading only around the refund mutation in onRefundClicked.
     */
    private val _loading = liveVar(false)
    val loading = _loading.readOnly()

    /**
     * Refunds show their gross amount when present, or fall back to the plain amount. Sales always
     * show the gross amount, and every other entry kind shows the plain amount.
     */
    val displayAmount = fragment.map {
        val refundEntry = it.fragment.asMerchantRefundEntry
        val saleEntry = it.fragment.asMerchantSaleEntry
        format(
            when {
                refundEntry != null -> refundEntry.maybeGrossAmount ?: it.fragment.amount
                saleEntry != null -> saleEntry.grossAmount
                else -> it.fragment.amount
            }
        )
    }
    val summary = fragment.map { it.fragment.summary }

    /**
     * Null when the refund record has no wallet; maybeRefundError then yields no error.
     */
    private val balance = refundFragment.map { it.fragment.wallet?.balance }

    /**
     * Read in onRefundClicked through or(err) to choose between the PIN dialog and the plain
     * confirm dialog.
     */
    private val wNeedsPinToRefund by refundFragment.map { it.fragment.needsPinToRefund }.watch()

    private val merchantSaleEntry = fragment.map { it.fragment.asMerchantSaleEntry }
    /**
     * True for any sale entry, whether or not it has already been refunded; maybeRefundError
     * handles that case.
     */
    val isRefundable = merchantSaleEntry.map { it != null }

    private val wRefundTransferId by merchantSaleEntry.map { it?.transferId }.watch()

    /**
     * Combines the receipt with the wallet balance. Non-sale entries and a missing balance give
     * null. For a sale, isRefunded = false gives null, while true or null gives the translated
     * "already refunded" text.
     */
    val maybeRefundError = fragment.times(balance)
        .map { (data, balance) ->
            val merchantSaleEntry = data.fragment.asMerchantSaleEntry
            if (merchantSaleEntry == null || balance == null) {
                null
            } else {
                // An unknown refund state also counts as already refunded.
                (if (merchantSaleEntry.isRefunded != false) R.string.error_transaction_already_refunded else null)
                    ?.let { trans(it) }
            }
        }

    /**
     * Also true for non-sale entries, because maybeRefundError is null for them.
     */
    val showRefundButton = maybeRefundError.map { it.isNullOrEmpty() }

    /**
     * Status and date are appended first. Sale and refund branches then insert at fixed indexes,
     * so a sale with a net amount and a positive fee lists net, fee, status, date. A sale with no
     * net amount but a positive fee lists status, fee, date. Each row's key is its final position
     * as a string.
     */
    val detailItems = fragment.map {
        val fragment = it.fragment
        mutableListOf<MerchantReceiptDetail>().apply {
            add(MerchantReceiptDetail(trans(R.string.status), status(fragment)))
            add(MerchantReceiptDetail(trans(R.string.date_and_time), formatDate(fragment.whenEntered)))
            val billPaymentEntry = fragment.asBillPaymentEntry
            val merchantSaleEntry = fragment.asMerchantSaleEntry
            val merchantRefundEntry = fragment.asMerchantRefundEntry
            val transferSentEntry = fragment.asTransferSentEntry
            val transferSentReversalEntry = fragment.asTransferSentReversalEntry
            val sweepSentEntry = fragment.asMerchantSweepSentEntry
            if (billPaymentEntry != null) {
                add(MerchantReceiptDetail(trans(R.string.name), billPaymentEntry.billName))
                add(MerchantReceiptDetail(trans(R.string.account), billPaymentEntry.billAccount))
            } else if (merchantSaleEntry != null) {
                merchantSaleEntry.netAmount?.let {
                    add(0, MerchantReceiptDetail(trans(R.string.net_amount), format(it)))
                }
                // A zero or negative fee produces no row.
                if (merchantSaleEntry.feeAmount.isPositive()) {
                    add(1, MerchantReceiptDetail(trans(R.string.fee_amount), format(merchantSaleEntry.feeAmount)))
                }
                merchantSaleEntry.payerMobile?.let {
                    add(
                        MerchantReceiptDetail(
                            trans(R.string.customer),
                            formatMobile(it),
                        )
                    )
                }
                merchantSaleEntry.merchantUName?.let {
                    add(MerchantReceiptDetail(trans(R.string.merchant), it))
                }
            } else if (merchantRefundEntry != null) {
                merchantRefundEntry.netAmount?.let {
                    add(0, MerchantReceiptDetail(trans(R.string.net_amount), format(it)))
                }
                merchantRefundEntry.originalPayerMobile?.let {
                    add(
                        MerchantReceiptDetail(
                            trans(R.string.customer),
                            formatMobile(it),
                        )
                    )
                }
                merchantRefundEntry.merchantUName?.let {
                    add(MerchantReceiptDetail(trans(R.string.merchant), it))
                }
            } else if (transferSentEntry != null) {
                add(
                    MerchantReceiptDetail(
                        trans(R.string.recipient_type_mobile),
                        formatMobile(transferSentEntry.recipientMobile),
                    )
                )
                add(
                    MerchantReceiptDetail(
                        trans(R.string.recipient_name),
                        transferSentEntry.recipientName,
                    )
                )
            } else if (transferSentReversalEntry != null) {
                add(
                    MerchantReceiptDetail(
                        trans(R.string.recipient_type_mobile),
                        formatMobile(transferSentReversalEntry.senderMobile),
                    )
                )
                add(
                    MerchantReceiptDetail(
                        trans(R.string.recipient_name),
                        transferSentReversalEntry.senderName,
                    )
                )
            } else if (sweepSentEntry != null) {
                sweepSentEntry.merchantUName?.let {
                    add(MerchantReceiptDetail(trans(R.string.merchant), it))
                }
            }
        }.mapIndexed { index, item ->
            Item(index.toString(), R.layout.merchant_transaction_detail, item)
        }
    }

    /**
     * Pending takes precedence over cancelled, and cancelled over refunded. Here a null isRefunded
     * counts as completed, unlike in maybeRefundError.
     */
    private fun status(fragment: MerchantReceiptFragment) = trans(
        if (fragment.isPending) {
            R.string.pending
        } else if (fragment.isCancelled) {
            R.string.cancelled
        } else if (fragment.asMerchantSaleEntry?.isRefunded == true) {
            R.string.refunded
        } else {
            R.string.completed
        }
    )

    private fun formatDate(date: Date): String =
        trans(R.string.month_day_year_and_time, date)

    /**
     * Falls back to the raw input when it does not parse as a valid mobile number.
     */
    private fun formatMobile(input: String): String =
        Format.parseValidMobile(input)?.let { Format.asNationalNumber(it) } ?: input

    /**
     * Both watched values are read before any dialog opens. If needsPin is set, the input dialog
     * returns both the button and the typed PIN; otherwise the PIN is null.
     */
    fun onRefundClicked(): Job = actions.launchFlow {
        val needsPin = wNeedsPinToRefund.or(err)
        val transferId = wRefundTransferId.or(err)
        val (action, pin) = if (needsPin) {
            actions.whenVisible().showInputDialog(
                message = trans(R.string.refund_transaction_question_mark),
                positiveButton = trans(R.string.refund),
                negativeButton = trans(R.string.cancel),
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
            )
        } else {
            Pair(
                actions.whenVisible().showDialog(
                    message = trans(R.string.refund_transaction_question_mark),
                    positiveButton = trans(R.string.refund),
                    negativeButton = trans(R.string.cancel),
                ),
                null,
            )
        }
        // Any other button, such as cancel or dismissing the dialog, ends the flow without a
        // mutation or a result.
        if (action == DialogInterface.BUTTON_POSITIVE) {
            val mutation = MerchantRefundMutation(
                transferId = transferId,
                refundPin = Input.optional(pin),
            )
            // The result is returned only after the mutation call completes inside withLoading.
            withLoading(_loading) { repo.mutate(mutation) }
            actions.whenVisible().returnResult(UNIT.it)
        }
    }

    /**
     * Returns a cancelled result through the runner with no confirmation.
     */
    fun onReturnClicked(): Job = actions.launchFlow {
        actions.whenVisible().returnCancelled()
    }
}
