/*
 * Checks a merchant-entered payment amount against limits from an observed repository fragment
 * and, on send, opens the QR scan screen with that amount. Currency, limits and the rounding flag
 * all come from the same fragment LiveData. The amount field's value feeds one error message,
 * which drives both the shown error and the send button.
 */
package com.privolor.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.MerchantEnterAmountFragment
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.backend.type.Currency
import com.tellenix.components.AmountField
import com.tellenix.util.UNIT
import com.tellenix.util.format
import com.tellenix.util.times
import com.tellenix.util.tuple
import com.tellenix.util.WaveApp
import java.math.RoundingMode

class MerchantEnterAmountViewModel(repo: Repository, params: MerchantEnterAmountParams) : ViewModel() {
    val actions = ActionRunner<Actions<UNIT>>(noopActions())

    private val fragmentData = repo.observe<MerchantEnterAmountFragment>(params.handle).map {
        it.fragment
    }
    /**
     * Falls back to CFA when the fragment has no wallet or the wallet has no currency, so the
     * amount field gets a currency even without a wallet.
     */
    private val currency: LiveData<Currency> = fragmentData.map { it.wallet?.currency ?: Currency.CFA }
    private val minPaymentLimit = fragmentData.map { it.minPaymentLimit }
    private val maxPaymentLimit = fragmentData.map { it.maxPaymentLimit }

    val amountInput = AmountField(this, currency)
    private val wAmount by amountInput.amount.watch()
    private val wRequiresRoundedAmount by fragmentData.map { it.requiresRoundedAmount }.watch()

    /**
     * Checks run in order, so zero takes priority over the limits, and a null limit skips that
     * bound. For example, 0 with min 100 reports the positive-amount error, not the minimum one.
     */
    private val _amountErrorMessage: LiveData<String?> = tuple(amountInput.amount, minPaymentLimit, maxPaymentLimit).map { (amount, min, max) ->
        when {
            amount.isZero() -> WaveApp.trans(R.string.error_amount_must_be_positive)
            min != null && (amount < min) -> WaveApp.trans(R.string.error_below_minimum, min.format())
            max != null && (amount > max) -> WaveApp.trans(R.string.error_above_maximum, max.format())
            else -> null
        }
    }

    /**
     * Hides the error until the typed text has at least two characters, so a single keystroke
     * shows no error; the send button below still uses the unfiltered error.
     */
    val displayAmountErrorMessage = (amountInput.text * _amountErrorMessage).map { (text, error) ->
        if (text.length < 2) null else error
    }

    /**
     * Stays disabled while any check fails, even when the error text is hidden.
     */
    val isSendEnabled = _amountErrorMessage.map { it == null }

    fun onSendClicked() = launchFlow(actions) {
        // Rounds the entered amount up in the field itself before the amount is read and passed
        // on.
        if (wRequiresRoundedAmount != false) { // default to rounded if the value is null
            wAmount?.let { amount ->
                amountInput.setScalar(amount.quantize(RoundingMode.UP).scalar)
            }
        }
        val amount = wAmount.or(err)
        // Launches the scan screen first, then returns this screen's result.
        actions.whenVisible().launch(MerchantScanQrActivity::class.java, MerchantScanQrParams(amount))
        actions.whenVisible().returnResult(UNIT.it)
    }

    /**
     * Closes this screen as cancelled without passing an amount on.
     */
    fun onReturnClicked() = launchFlow(actions) {
        actions.whenVisible().returnCancelled()
    }
}
