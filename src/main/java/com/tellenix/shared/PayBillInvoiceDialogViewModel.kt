package com.tellenix.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.BillInvoiceListFragment
import com.tellenix.lib.R
import com.tellenix.util.AssetLoader
import com.tellenix.util.WaveApp
import com.tellenix.util.formatWithSmallerSuffix
import com.tellenix.util.liveVar
import java.text.DateFormat

/**
 * Pays a bill whose invoices the backend has looked up: the fields the user entered before the
 * lookup are filled in again (no favorite replaces the account looked up), and the title lists the
 * invoices found.
 */
class PayBillInvoiceDialogViewModel(
    repo: Repository,
    params: PayBillDialogParams,
    assetLoader: AssetLoader,
) : PayBillDialogViewModel(repo, params, assetLoader, supportsBillFavorites = false) {

    private val invoices: LiveData<List<BillInvoiceListFragment.Bill>> =
        repo.observeImpl(params.invoiceList!!, BillInvoiceListFragment::class.java).map { it.fragment.bills }

    /**
     * One line per invoice: its reference, the customer when known, the amount and the due date.
     */
    val title: LiveData<String> = invoices.map { bills ->
        bills.joinToString("\n") { bill ->
            WaveApp.trans(
                R.string.pay_bill_invoice_line,
                listOfNotNull(bill.invoiceReference, bill.customerName).joinToString(" · "),
                bill.amount.formatWithSmallerSuffix().toString(),
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(bill.dueDate),
            )
        }
    }

    init {
        params.fields.forEach { fieldValues[it.name] = liveVar(it.value) }
    }
}
