/*
 * Builds a merchant's shareable payment link from observed backend data and a user-entered amount,
 * then shares it as a templated text message. The observed merchant fragment supplies the
 * currency, the id and the name. The amount field's value is combined with the id to rebuild the
 * link whenever either changes. handleShare reads the latest watched values at share time.
 */
package com.privolor.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.MerchantPaymentLinkFragment
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.backend.type.Currency
import com.tellenix.components.AmountField
import com.tellenix.util.WaveApp
import com.tellenix.util.format
import com.tellenix.util.liveVar
import com.tellenix.util.times
import kotlinx.coroutines.Job

class MerchantPaymentLinkViewModel(
    repo: Repository,
    params: MerchantPaymentLinkParams,
) : ViewModel() {
    val actions = ActionRunner(noopMerchantPaymentLinkActions)

    private val fragmentData = repo.observeImpl(params.handle, MerchantPaymentLinkFragment::class.java)
    /**
     * With no wallet, the amount field falls back to CFA.
     */
    private val currency = fragmentData.map { it.fragment.wallet?.currency ?: Currency.CFA }
    private val merchantId = fragmentData.map { it.fragment.id }

    val amountInput = AmountField(this, currency)

    val isWhatsappInstalled = liveVar(false)

    /**
     * A positive amount adds a query parameter; for example, 500 with merchant id m1 gives
     * "…/m/m1?amount=500". A zero or negative amount gives the bare merchant URL.
     */
    val paymentLink = (amountInput.amount * merchantId).map { (amount, mid) ->
        "https://merchant-links.example/m/$mid".let { url ->
            if (amount.isPositive()) "$url?amount=${amount.scalar}" else url
        }
    }
    /**
     * These watched copies let the share flow read current values synchronously instead of
     * observing.
     */
    private val wPaymentLink by watch(paymentLink)

    private val wAmount by watch(amountInput.amount)
    private val wMerchantName by watch(fragmentData.map { it.fragment.name })

    fun handleShare(shareTarget: ShareTarget) = launchFlow(actions) {
        // The link and the merchant name go through or(err), while the amount is optional.
        val purl = wPaymentLink.or(err)

        var message = wMerchantName.or(err)
        // Only a positive amount is appended to the name, as in "Shop" plus the formatted amount.
        wAmount?.let {
            if (it.isPositive()) message += " " + it.format()
        }

        actions.whenVisible().shareText(
            WaveApp.trans(R.string.pay_with_wave_sms_template, message, purl),
            shareTarget,
        )
    }

    fun onReturnClicked() = launchFlow(actions) {
        actions.whenVisible().returnCancelled()
    }
}
