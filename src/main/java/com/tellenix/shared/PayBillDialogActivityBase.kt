/*
 * Runs the bill-payment dialog. onCreate reads the dialog params from the intent, falling back to
 * fake params only in a fake app, then builds one list adapter of header, input fields, balance
 * and hint rows and passes it to the subclass's setLayoutBinding. The actions object lets the view
 * model ask for confirmation: confirmPayBill shows a bottom sheet and suspends until it closes.
 * Subclasses must supply viewModel and override setLayoutBinding.
 */
package com.tellenix.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.tellenix.components.CompoundRecyclerViewAdapter
import com.tellenix.components.SingletonAdapter
import com.tellenix.components.SingletonToggleableAdapter
import com.tellenix.lib.R
import com.tellenix.lib.databinding.BillPay2ConfirmationBinding
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.negate
import com.tellenix.util.showBottomSheetAndAwait
import com.privolor.scopes.WaveScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class PayBillDialogActivityBase :
    TypedWaveActivity<PayBillDialogParams, UNIT>() {

    init {
        // Starts true so the lock screen applies before params are read; onCreate then replaces it
        // with the value from the params.
        useLockScreen = true
    }

    /**
     * Focus requests are launched here on the main dispatcher, where views may be touched.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main)

    abstract val viewModel: PayBillDialogViewModelBase

    open fun setLayoutBinding(
        viewModel: PayBillDialogViewModelBase,
        fieldsAdapter: CompoundRecyclerViewAdapter
    ) {
        // The default throws, and onCreate always calls it, so every concrete subclass must
        // override it.
        throw NotImplementedError()
    }

    override val actions: PayBillDialogActions = object : TypedActions(), PayBillDialogActions {

        override suspend fun confirmPayBill(proposal: BillPay2Proposal) {
            val result = showBottomSheetAndAwait(this@PayBillDialogActivityBase) { controller ->
                val binding = DataBindingUtil.inflate<BillPay2ConfirmationBinding>(
                    LayoutInflater.from(this@PayBillDialogActivityBase),
                    R.layout.bill_pay_2_confirmation,
                    null,
                    false
                )
                // Needed so LiveData values bound in the sheet's layout update on screen.
                binding.lifecycleOwner = this@PayBillDialogActivityBase
                binding.billAmount = proposal.billAmount
                binding.fieldsAdapter =
                    proposal.makeAdapter(this@PayBillDialogActivityBase, R.layout.item_confirm_payment_sheet_field)
                binding.totalAmountLabelText = proposal.totalAmountLabelText
                binding.controller = controller
                controller.setContentView(binding.root)

                app.analyticsProvider.log("view payment confirmation bottom sheet")
            }
            // Returns normally only when the sheet's result code is -1; any other code makes the
            // caller see TransferCancelled.
            if (result.second != -1) {
                throw TransferCancelled()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extra, a fake app gets params from its fake repository; a real app fails fast
        // with an exception.
        val params =
            intent.getParcelableExtra<PayBillDialogParams>("com.privolor.typeSafeExtras") ?: run {
                val app = WaveApp.get(this)
                if (app.isFake) {
                    getFakeParams(app.fakeRepository)
                } else {
                    throw Exception("${javaClass.name} invoked with no params")
                }
            }
        useLockScreen = params.useLockScreen

        // Reads the abstract property once so every adapter below shares the same instance.
        val viewModel = this.viewModel
        // Row order follows argument order: header, fields, then the balance row, shown by
        // hasBalanceInfo, and the hint row, toggled by its negation.
        val fieldsAdapter = CompoundRecyclerViewAdapter(
            SingletonAdapter(R.layout.pay_bill_dialog_header, viewModel, this),
            viewModel.makeFieldsAdapter(this),
            SingletonToggleableAdapter(R.layout.pay_bill_balance, viewModel, viewModel.hasBalanceInfo, this),
            SingletonToggleableAdapter(R.layout.personal_bill_pay_hint_text, viewModel.hintModel, viewModel.hasBalanceInfo.negate(), this)
        )

        setLayoutBinding(viewModel, fieldsAdapter)

        // Hands this activity's actions, including confirmPayBill, to the view model.
        viewModel.actions.setup(this, actions)
        bindFullscreenLoadingIndicator(viewModel.loading)

        viewModel.fieldViewModels.observe(this) { fieldModels ->
            if (fieldModels.isNotEmpty()) {
                // Focus the first field that has no value yet.
                fieldModels.firstOrNull { it.displayValue == "" }?.let {
                    WaveScope.launch(scope = activityScope) {
                        // findViewById may return null when the row is not laid out yet; the safe
                        // call then skips focusing.
                        findViewById<View?>(it.viewId)?.requestFocus()
                    }
                }
            }
        }
    }
}
