/*
 * Runs the merchant home, receipt and refund screens against backend sales recorded before the app
 * starts. Helpers record a sale for the customer Awa Ndiaye, scroll the history list to either end
 * and refund through the PIN dialog, returning that dialog so a later one can be told apart from
 * it.
 */
package com.privolor.business

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Home with its balance and history, a sale's receipt, and its refund (the merchant's PIN is 1234). */
@RunWith(RobolectricTestRunner::class)
class MerchantHomeJobTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own merchant run, stopped after
     * it.
     */
    private val run = AppRun().asMerchant()

    @After
    fun stop() = run.stop()

    private fun sell(amount: String) =
        run.backend.sell(run.app.sessionId!!, run.backend.customers().first { it.name() == "Awa Ndiaye" }.qrUrl(), amount)

    private fun scrollHistory(toEnd: Boolean) =
        run.find<RecyclerView>(R.id.merchant_home_list).run { scrollToPosition(if (toEnd) adapter!!.itemCount - 1 else 0) }

    private fun refundWithPin(pin: String): AlertDialog {
        run.tap("Refund")
        run.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input)!!.setText(pin)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun homeShowsBalanceAndSalesNewestFirstAndASaleIsRefundedOnlyOnce() {
        // Sales of 100F to 1.200F: 7.800F in all, less 1 % is 7.722F.
        for (i in 1..12) sell("CFA ${i}00")
        run.start().waitFor<MerchantHomeActivity>()
        run.waitUntil { "1.200F" in run.texts() }
        // Twelve sales less their 1 % fees; the newest first.
        assertTrue("7.722F" in run.texts())
        assertTrue(run.texts().indexOf("1.200F") < run.texts().indexOf("1.100F"))

        // The first page holds ten sales: the oldest comes with the next page, on scrolling (again once it is in).
        run.waitUntil { scrollHistory(toEnd = true); run.shown("100F") != null }
        run.tap("100F")
        run.waitFor<MerchantReceiptActivity>()
        run.waitUntil { "Completed" in run.texts() }
        refundWithPin("1234")

        // Refunding the 100F sale takes back the 99F it credited: 7.722F − 99F = 7.623F.
        run.waitUntil { run.current is MerchantHomeActivity && "7.623F" in run.texts() }
        scrollHistory(toEnd = false)
        // The refund is the newest entry, so it sits at the top of the list.
        run.waitUntil { "Refund to Awa Ndiaye" in run.texts() }

        // Reopening the refunded sale shows it as refunded and leaves Refund disabled.
        scrollHistory(toEnd = true)
        run.tap("100F")
        run.waitFor<MerchantReceiptActivity>()
        run.waitUntil { "Refunded" in run.texts() }
        assertTrue("This transaction has already been refunded." in run.texts())
        assertFalse(run.shown("Refund")!!.isEnabled)
    }

    @Test
    fun aWrongRefundPinIsRefusedAndTheSaleStaysRefundable() {
        sell("CFA 500")
        run.start().waitFor<MerchantHomeActivity>()
        run.tap("500F")
        run.waitFor<MerchantReceiptActivity>()
        val pinDialog = refundWithPin("9999")

        // Waits for a dialog other than the PIN dialog: the refusal shown after 9999 against the
        // PIN 1234.
        run.waitUntil { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== pinDialog && it.isShowing } }
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Wrong PIN. Please try again.", refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.waitUntil { true }
        // Dismissing the refusal leaves the receipt open and the sale still Completed.
        assertTrue(run.current is MerchantReceiptActivity && "Completed" in run.texts())
        assertTrue(run.shown("Refund")!!.isEnabled)
    }
}
