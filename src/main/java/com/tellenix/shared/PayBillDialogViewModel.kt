/*
 * Builds a bill payment from the dialog's field view models and sends it. The whole send runs as
 * one flow: read the watched values, split the amount from the other fields, have the user
 * confirm, pay under the loading flag, save a favorite, and return. Any missing value ends the
 * flow quietly before anything is paid.
 */
package com.tellenix.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.watch
import com.tellenix.backend.BackendPollTimeout
import com.tellenix.backend.Repository
import com.tellenix.backend.launchFlow
import com.tellenix.lib.R
import com.tellenix.shared.paybill.BillFavoritesSubviewModel
import com.tellenix.util.AssetLoader
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.withLoading
import kotlinx.coroutines.Job

/**
 * The bill payment dialog: the user fills in the bill type's fields and the amount, confirms the
 * proposal, and the bill is paid. The first payment of a bill type saves its fields as a favorite.
 */
open class PayBillDialogViewModel(
    repo: Repository,
    params: PayBillDialogParams,
    assetLoader: AssetLoader,
    supportsBillFavorites: Boolean = true,
) : PayBillDialogViewModelBase(repo, params, assetLoader, supportsBillFavorites) {

    private val favorites = BillFavoritesSubviewModel(repo, billType, this)
    private val wCanSend by watch(canSend)
    private val wFieldViewModels by watch(fieldViewModels)

    override fun sendImpl(): Job = actions.launchFlow {
        // A null canSend, meaning it is not known yet, counts as false.
        if (wCanSend != true) return@launchFlow
        val typeId = wTypeId ?: return@launchFlow
        val fieldModels = wFieldViewModels ?: return@launchFlow
        // Only the first amount field is used. If there is none, or its amount is null, nothing is
        // sent.
        val amount = fieldModels.filterIsInstance<BillPayAmountFieldViewModel>().firstOrNull()?.amount?.value
            ?: return@launchFlow
        // The amount travels apart from the bill fields.
        val proposedFields = fieldModels.filter { it !is BillPayAmountFieldViewModel }.map { field ->
            ProposedBillField(
                name = field.name,
                displayName = field.displayName,
                value = fieldValues[field.name]?.value ?: "",
                _displayValue = field.displayValue,
            )
        }
        try {
            // If confirmation throws TransferCancelled, the flow ends before any payment is
            // attempted.
            actions.whenVisible().confirmPayBill(BillPay2Proposal(typeId, amount, proposedFields))
        } catch (e: TransferCancelled) {
            return@launchFlow
        }
        // A null result from the payment becomes a BackendPollTimeout that carries the generic
        // error message.
        withLoading(_loading) {
            attemptPayBill(this, amount, proposedFields.map { it.name to it.value })
        } ?: throw BackendPollTimeout(WaveApp.trans(R.string.unknown_error_message))
        // The favorite is only considered after the payment returned a result, so a failed payment
        // saves nothing.
        @Suppress("UNCHECKED_CAST")
        favorites.createFavoriteIfNeeded(fieldModels, fieldValues as Map<String, LiveData<String?>>)
        actions.whenVisible().returnResult(UNIT.it)
    }
}
