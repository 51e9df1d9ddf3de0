/*
 * Sends a bill payment by way of an invoice list. Once sending is allowed, it turns the watched
 * field view models into proposed bill fields, polls the backend for invoices under one new query
 * id, and opens an invoice dialog with them. That dialog's result is returned as this dialog's
 * result. Any missing type id, field list or field value ends the send quietly.
 */
package com.tellenix.shared

import androidx.lifecycle.watch
import com.apollographql.apollo.api.Input
import com.tellenix.backend.BillInvoiceListPollingQuery
import com.tellenix.backend.BackendPollTimeout
import com.tellenix.backend.Repository
import com.tellenix.backend.launchFlow
import com.tellenix.util.withLoading
import com.tellenix.backend.type.BillFieldInput
import com.tellenix.lib.R
import com.tellenix.util.AssetLoader
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import kotlinx.coroutines.Job
import java.util.UUID

class PayBillWithInvoicesDialogViewModel(
  repo: Repository,
  params: PayBillDialogParams,
  assetLoader: AssetLoader,
) : PayBillDialogViewModelBase(repo, params, assetLoader, false) {
  private val wCanSend: Boolean? by watch(canSend)
  private val wFieldViewModels: List<BillPayFieldViewModel<*>>? by watch(fieldViewModels)

  override fun sendImpl(): Job = actions.launchFlow {
    // Anything but an explicit true, including null, stops the send.
    if (wCanSend != true) {
      return@launchFlow
    }
    val typeId = wTypeId
      ?: return@launchFlow

    val proposedFields = mutableListOf<ProposedBillField>()
    for (fieldViewModel in wFieldViewModels ?: return@launchFlow) {
      // A single field without a value aborts the whole send; no partial list is sent.
      val value =
        fieldValues[fieldViewModel.name]?.value
          ?: return@launchFlow
      val displayValue = fieldViewModel.displayValue
      proposedFields += when (fieldViewModel) {
        is BillPayAmountFieldViewModel -> {
          // the amount is not sent as a bill field
          continue
        }
        else -> ProposedBillField(
          name = fieldViewModel.name,
          displayName = fieldViewModel.displayName,
          value = value,
          _displayValue = displayValue
        )
      }
    }

    // Made once per send, so every poll below sends the same partner query id.
    val queryId = UUID.randomUUID()
    val response = withLoading(_loading) {
      pollForBackendResponse(15, 1000L) {
        val result = repo.fetch(
          BillInvoiceListPollingQuery(
            billTypeId = typeId,
            partnerQueryId = queryId.toString(),
            partialFields = proposedFields.map { BillFieldInput(it.name, Input.optional(it.value)) }),
          fetcher = Repository.Fetcher.NETWORK_ONLY
        )
        val fragment = result.data.billInvoiceListPolling.fragments.billInvoiceListFragment
        // A null fragment makes this block return null; if the poll as a whole returns null,
        // BackendPollTimeout is thrown.
        fragment?.let { result.getHandle(it) }
      }
    } ?: throw BackendPollTimeout(WaveApp.trans(R.string.unknown_error_message))

    // New params copy the current ones and add the fetched invoices and the proposed fields, which
    // exclude the amount.
    val result = actions.whenVisible().callReified(
      PayBillInvoiceDialogActivity::class.java,
      PayBillDialogParams(
        handle = params.handle,
        billType = params.billType,
        repository = params.repository,
        invoiceList = response,
        fields = proposedFields,
        actionSource = params.actionSource
      ),
      UNIT::class.java
    )
    actions.whenVisible().returnResult(result)
  }
}
