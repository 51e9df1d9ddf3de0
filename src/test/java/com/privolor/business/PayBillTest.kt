package com.privolor.business

import android.widget.Button
import android.widget.EditText
import com.tellenix.shared.PayBillExample
import com.tellenix.shared.PayBillExampleActivity
import com.tellenix.shared.PayBillInvoiceDialogActivity
import com.tellenix.shared.PayBillWithInvoicesExampleActivity
import com.tellenix.shared.paybill.AddFavoriteActivity
import com.tellenix.shared.paybill.SelectFavoriteActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The library's bill-pay dialog, opened by the example caller (com.tellenix.shared.PayBillExample). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // views lose focus as on a device
class PayBillTest {
    private val run = AppRun().asMerchant()

    @After
    fun stop() = run.stop()

    private fun edits() = run.views().filterIsInstance<EditText>().filter { it.isShown }

    /** Next on the dialog, then Pay on the confirmation sheet, which shows [account]; back home once paid. */
    private fun payAndConfirm(account: String) {
        run.find<Button>(com.tellenix.lib.R.id.next_button).performClick()
        run.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(account, run.shown(account, sheet))
        run.views(sheet).filterIsInstance<Button>().first { it.text == "Pay" }.performClick()
        run.waitFor<MerchantHomeActivity>()
    }

    @Test
    fun billsArePaidFromTypedFieldsFromAnAddedFavoriteAndFromTheAccountsInvoices() {
        run.backend.sell(run.app.sessionId!!, run.backend.customers().first { it.name() == "Awa Ndiaye" }.qrUrl(), "CFA 40000")
        val home = run.start().waitFor<MerchantHomeActivity>()
        val electricity = PayBillExample.electricity(run.app)

        // Account and amount typed; the stand-in's balance of the account shows once it is valid.
        PayBillExample.payBill(home, electricity, withInvoices = false)
        run.waitFor<PayBillExampleActivity>()
        run.waitUntil { edits().size == 2 }
        edits()[0].text.insert(0, "1234567890")
        edits()[1].text.insert(0, "12500")
        run.waitUntil { "Due: CFA 22300 (2 unpaid)" in run.texts() && "1234 5678 90" in run.texts() }
        payAndConfirm("1234 5678 90")
        run.waitUntil { "27.100F" in run.texts() }

        // The account paid is kept as a favorite; another is added through it and paid.
        PayBillExample.payBill(run.current as MerchantHomeActivity, electricity, withInvoices = false)
        run.waitFor<PayBillExampleActivity>()
        run.tap("1234 5678 90")
        run.waitFor<SelectFavoriteActivity>()
        run.tap("Add an account")
        run.waitFor<AddFavoriteActivity>()
        run.find<EditText>(com.tellenix.lib.R.id.input).text.insert(0, "2233445566")
        run.waitUntil { run.find<Button>(com.tellenix.lib.R.id.add_button).isEnabled }
        run.find<Button>(com.tellenix.lib.R.id.add_button).performClick()
        run.waitFor<PayBillExampleActivity>()
        run.waitUntil { "Office   2233 4455 66" in run.texts() && edits().size == 1 }
        edits()[0].text.insert(0, "5000")
        payAndConfirm("Office   2233 4455 66")
        run.waitUntil { "22.100F" in run.texts() }

        // The other account's invoices, though the first account is the favorite the dialog would pick: that account is paid.
        PayBillExample.payBill(run.current as MerchantHomeActivity, electricity, withInvoices = true)
        run.waitFor<PayBillWithInvoicesExampleActivity>()
        run.waitUntil { edits().size == 2 }
        edits()[0].text.insert(0, "2233445566")
        edits()[1].text.insert(0, "100")
        run.waitUntil { run.find<Button>(com.tellenix.lib.R.id.next_button).isEnabled }
        run.find<Button>(com.tellenix.lib.R.id.next_button).performClick()
        run.waitFor<PayBillInvoiceDialogActivity>()
        run.waitUntil { run.texts().any { it.startsWith("INV-2001 · Boutique Keur Fatou: ") } && edits().size == 2 }
        run.waitUntil { "Due: CFA 40000 (1 unpaid)" in run.texts() }
        edits()[1].text.insert(0, "9800")
        payAndConfirm("2233 4455 66")
        run.waitUntil { "12.300F" in run.texts() }
    }
}
