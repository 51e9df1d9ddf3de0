/*
 * Drives a screen that sweeps money out of a merchant wallet. It observes the wallet fragment to
 * show the recipient's flag, name and mobile, and pre-fills an amount field with the whole
 * merchant balance. The amount then flows into an error message, and from there into the
 * send-enabled flag. On send, a confirmation bottom sheet must return OK before the sweep mutation
 * runs under the loading flag. The screen returns its result only after that mutation.
 */
package com.privolor.business

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.MerchantSweepMutation
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.MerchantSweepFragment
import com.tellenix.backend.launchFlow
import com.tellenix.backend.type.Currency
import com.tellenix.backend.type.UserInterface
import com.tellenix.components.AmountField
import com.tellenix.util.Country
import com.tellenix.util.WaveApp
import com.tellenix.util.UNIT
import com.tellenix.util.ever
import com.tellenix.util.format
import com.tellenix.util.fromIso2
import com.tellenix.util.getIcons
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.tellenix.util.times
import com.tellenix.util.withLoading
import java.util.UUID

class MerchantSweepViewModel(
    private val repo: Repository,
    params: MerchantSweepParams
) : ViewModel() {
    val actions = ActionRunner<Actions<UNIT>>(noopActions())

    private val fragmentData = repo.observe<MerchantSweepFragment>(params.handle).map { it.fragment }

    private val _loading = liveVar(false)
    val loading: LiveData<Boolean> = _loading.readOnly()

    private val wallet = fragmentData.map { it.wallet }
    private val country = wallet.map { Country.fromIso2(it.country) }
    /**
     * An unrecognised country code yields null, so the amount field falls back to CFA.
     */
    private val currency = country.map { it?.currency ?: Currency.CFA }
    val recipientFlagIcon = country.map { it?.getIcons()?.get("smallFlag") }
    val recipientDisplayName = wallet.map { it.name }
    val recipientMobile = wallet.map { it.mobile }
    /**
     * onSendClicked reads this value and gives up silently while it is still null.
     */
    private val wMerchantWalletId by watch(wallet.map { it.id })

    val amountInput = AmountField(this, currency).apply {
        // Set the amount field to default to all of the user's merchant balance
        setScalar(params.merchantBalance.scalar, params.merchantBalance.currency)
        // Puts the cursor after the pre-filled text so the user can edit from the end.
        selection.value = text.value?.length
    }
    private val wAmount by watch(amountInput.amount)

    val displayAmount = amountInput.amount.map { it.format() }
    private val edited = amountInput.text.ever { it.length > 0 }
    /**
     * No error shows until the text has been edited. A non-positive amount reports that error
     * first. Otherwise, an amount above the merchant balance yields the insufficient-balance
     * message, which includes the formatted balance.
     */
    val amountMaybeError = amountInput.amount.times(edited).map { (amount, edited) ->
        if (!edited) null
        else AmountField.nonPositiveError(amount)
            ?: if (amount > params.merchantBalance) WaveApp.trans(
                R.string.error_insufficient_balance,
                params.merchantBalance.format()
            ) else null
    }
    val displayAmountError = amountMaybeError.map { !it.isNullOrBlank() }
    /**
     * Enabling needs both a positive amount and a blank error, since the error is null before any
     * edit.
     */
    val isSendEnabled = amountInput.amount.times(amountMaybeError).map { (amount, error) ->
        amount.isPositive() &&
                error.isNullOrBlank()
    }

    /**
     * Created once per view model, so repeated sends from the same screen carry the same
     * idempotency key.
     */
    private val clientId = UUID.randomUUID().toString()

    fun onReturnClicked() = actions.launchFlow {
        actions.whenVisible().returnCancelled()
    }

    fun onSendClicked() = actions.launchFlow {
        // Any result other than RESULT_OK, such as a dismissed sheet, ends the flow without
        // sending.
        if (actions.whenVisible()
                .showBottomSheet(R.layout.merchant_sweep_confirm, this@MerchantSweepViewModel)
            != Activity.RESULT_OK) {
            return@launchFlow
        }

        val merchantWalletId = wMerchantWalletId ?: return@launchFlow
        val amount = wAmount ?: return@launchFlow
        val impl = Input.optional(UserInterface.BUSINESS_PORTAL)

        // The loading flag covers only the mutation call.
        withLoading(_loading) {
            repo.mutate(
                MerchantSweepMutation(
                    walletId = merchantWalletId,
                    amount = amount,
                    idempotencyKey = clientId,
                    userInterface = impl
                )
            )
        }

        actions.whenVisible().returnResult(UNIT.it)
    }

}
