/*
 * Shows how an app drives the library's bill-pay dialog. electricity() adds a bill type with an
 * account and an amount field to the repository and returns its handle; payBill looks up the
 * logged-in merchant's wallet, adds a dialog fragment for it, and launches one of two activities
 * with both handles as PayBillDialogParams. Each activity builds its view model from those params
 * through a ViewModelProvider factory and binds its own layout.
 */
package com.tellenix.shared

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.privolor.business.MerchantApp
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.backend.fragment.BillPayAmountFieldFragment
import com.tellenix.backend.fragment.MerchantHomeFragment
import com.tellenix.backend.fragment.PayBillDialogFragment
import com.tellenix.backend.fragment.PayableWalletFragment
import com.tellenix.backend.type.Currency
import com.tellenix.components.CompoundRecyclerViewAdapter
import com.tellenix.lib.BR
import com.tellenix.lib.R
import com.tellenix.lib.databinding.PayBillDialogBaseBinding
import com.tellenix.models.CurrencyAmount
import com.tellenix.util.get
import com.tellenix.util.launch
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * The caller's part of the library's bill-pay dialog, as an app built on the library does it. The
 * app knows the biller it offers (here the stand-in's electricity biller: an account number of up
 * to ten digits, kept in favorites, and an amount), puts it into the repository with the paying
 * wallet, and opens its subclass of the dialog:
 *
 *     val electricity = PayBillExample.electricity(app)     // once
 *     PayBillExample.payBill(activity, electricity, withInvoices = false)
 */
object PayBillExample {

    /**
     * Runs in lifecycleScope, so the work is cancelled if the activity is destroyed first; the !!
     * calls throw when no one is logged in or the merchant has no wallet.
     */
    fun payBill(activity: FragmentActivity, billType: FragmentHandle<PayableWalletFragment>, withInvoices: Boolean) {
        activity.lifecycleScope.launch {
            val app = activity.application as MerchantApp
            val home = app.repository.getFragmentImpl(app.accountHolder.loggedInNodeHandle!!, MerchantHomeFragment::class.java).fragment
            val walletId = home.user.merchantUser!!.merchant.wallet!!.id
            // add hands back a handle, and the params carry handles rather than the fragments
            // themselves.
            val wallet = app.repository.add(
                PayBillDialogFragment("Wallet", walletId, PayBillDialogFragment.Fragments(BillPayAmountFieldFragment("Wallet", walletId)))
            )
            val params = PayBillDialogParams(wallet, billType)
            // Both activities take the same params; only the view model and layout differ.
            if (withInvoices) activity.launch(PayBillWithInvoicesExampleActivity::class.java, params)
            else activity.launch(PayBillExampleActivity::class.java, params)
        }
    }

    fun electricity(app: MerchantApp): FragmentHandle<PayableWalletFragment> = app.repository.add(
        PayableWalletFragment(
            "BillType", "BT_ELECTRICITY", "Electricity", "electricity", null,
            pollForPayment = false, hasBalanceInfo = true, deal = null,
            fields = listOf(accountField(), amountField()), favorites = emptyList(),
        )
    )

    /** Up to ten digits, shown in groups of four; saved with favorites. */
    private fun accountField() = PayableWalletFragment.Field(
        "TextField", PayableWalletFragment.Field.Fragments(
            BillFieldsFragment(
                "TextField", "account", "Account number", null, false, true, true,
                BillFieldsFragment.AsTextField(
                    "TextField", "account", "Account number", null, false, true, true, 1, 10,
                    BillFieldsFragment.Formatter(
                        "TextFieldGroupedFormatter",
                        BillFieldsFragment.AsTextFieldGroupedFormatter("TextFieldGroupedFormatter", 4, " "),
                    ),
                    "NUMERIC",
                ),
                null, null,
            )
        )
    )

    /** At least 100 CFA. */
    private fun amountField() = PayableWalletFragment.Field(
        "AmountField", PayableWalletFragment.Field.Fragments(
            BillFieldsFragment(
                "AmountField", "amount", "Amount", null, false, false, false, null,
                BillFieldsFragment.AsAmountField(
                    "AmountField", "amount", "Amount", null, false, false, false, null,
                    CurrencyAmount(Currency.CFA, BigDecimal(100)), null, true,
                ),
                null,
            )
        )
    )
}

/** The caller's subclass of the library's dialog: its view model and its layout. */
open class PayBillExampleActivity : PayBillDialogActivityBase() {
    /**
     * by lazy puts off creating the view model until first use, when the intent's extras can be
     * read; ViewModelProvider keeps the instance across configuration changes and calls the
     * factory only when none is stored.
     */
    override val viewModel: PayBillDialogViewModelBase by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // create must return T, so the cast is unchecked; the only class asked for here is
            // PayBillDialogViewModelBase.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = makeViewModel(typeSafeExtras) as T
        })[PayBillDialogViewModelBase::class.java]
    }

    /**
     * open so the invoices subclass swaps in its own view model while the lazy property and
     * factory stay as they are.
     */
    open fun makeViewModel(params: PayBillDialogParams): PayBillDialogViewModelBase =
        PayBillDialogViewModel(params.repository[this], params, app.assetLoader)

    override fun setLayoutBinding(viewModel: PayBillDialogViewModelBase, fieldsAdapter: CompoundRecyclerViewAdapter) {
        // DataBindingUtil.setContentView sets the activity's layout and returns its binding in one
        // step.
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.pay_bill_dialog).also {
            // Without a lifecycle owner the binding does not observe LiveData, and the layout
            // would not follow the view model.
            it.lifecycleOwner = this
            // setVariable returns false and changes nothing if the layout declares no such
            // variable.
            it.setVariable(BR.vm, viewModel)
            it.setVariable(BR.fieldsAdapter, fieldsAdapter)
        }
    }
}

/** The dialog that first looks up the account's invoices, then pays one of them. */
class PayBillWithInvoicesExampleActivity : PayBillExampleActivity() {
    override fun makeViewModel(params: PayBillDialogParams): PayBillDialogViewModelBase =
        PayBillWithInvoicesDialogViewModel(params.repository[this], params, app.assetLoader)

    override fun setLayoutBinding(viewModel: PayBillDialogViewModelBase, fieldsAdapter: CompoundRecyclerViewAdapter) {
        // A bare ConstraintLayout becomes the content view and the base layout is inflated into it
        // with attachToParent true.
        val root = ConstraintLayout(this).also { setContentView(it) }
        DataBindingUtil.inflate<PayBillDialogBaseBinding>(layoutInflater, R.layout.pay_bill_dialog_base, root, true).also {
            it.lifecycleOwner = this
            // The base binding has typed setters, checked at compile time, where the parent uses
            // setVariable.
            it.setVm(viewModel)
            it.setFieldsAdapter(fieldsAdapter)
            it.setButtonText(getString(R.string.next))
        }
    }
}
