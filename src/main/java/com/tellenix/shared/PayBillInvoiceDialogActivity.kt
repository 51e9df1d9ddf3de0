/*
 * Opens the invoice payment dialog. The view model is built by a factory from the intent's params,
 * using the repository those params supply and the app's asset loader. The layout binds that view
 * model, the fields adapter and a title that follows the invoice lines.
 */
package com.tellenix.shared

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.components.CompoundRecyclerViewAdapter
import com.tellenix.lib.R
import com.tellenix.lib.databinding.PayBillInvoiceDialogBinding
import com.tellenix.util.WaveApp
import com.tellenix.util.get

/**
 * The payment dialog opened once a bill's invoices are known; it returns when the bill is paid.
 */
class PayBillInvoiceDialogActivity : PayBillDialogActivityBase() {

    override val viewModel: PayBillInvoiceDialogViewModel by lazy {
        val params = intent.getParcelableExtra<PayBillDialogParams>("com.privolor.typeSafeExtras")
            ?: throw Exception("${javaClass.name} invoked with no params")
        // ViewModelProvider keeps the model across recreation, so this factory only runs when no
        // model exists yet for this activity.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PayBillInvoiceDialogViewModel(params.repository[this@PayBillInvoiceDialogActivity], params,
                    WaveApp.get(this@PayBillInvoiceDialogActivity).assetLoader) as T
        })[PayBillInvoiceDialogViewModel::class.java]
    }

    override fun setLayoutBinding(
        viewModel: PayBillDialogViewModelBase,
        fieldsAdapter: CompoundRecyclerViewAdapter
    ) {
        val binding = DataBindingUtil.setContentView<PayBillInvoiceDialogBinding>(this, R.layout.pay_bill_invoice_dialog)
        binding.lifecycleOwner = this
        binding.setVm(this.viewModel)
        binding.setFieldsAdapter(fieldsAdapter)
        // The title is pushed into the binding on each change, with this activity as the lifecycle
        // owner.
        this.viewModel.title.observe(this) { binding.setTitle(it) }
    }
}
