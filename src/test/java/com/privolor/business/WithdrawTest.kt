/*
 * Checks the merchant's three withdraw paths, starting after a backend sale has given the wallet a
 * balance of 9.900F. The bank-transfer path must show the support number and then fire a dial
 * intent. The agent card's QR code is decoded from the view's bitmap with ZXing and must change
 * after the clock moves 60 s, while keeping the same segment after the host. The sweep screen must
 * reject an empty amount and one above the balance, then move 3.000F once and leave 6.900F.
 */
package com.privolor.business

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tellenix.components.QRCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Withdraw, reached from home through settings: wire request, agent card, sweep to the personal wallet. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val run = AppRun().asMerchant()

    @After
    fun stop() = run.stop()

    /** A sale of CFA 10000 (9.900F after the fee), then home → settings → withdraw. */
    private fun openWithdraw() {
        // Made on the backend before the app starts, so home already shows the balance.
        run.backend.sell(run.app.sessionId!!, run.backend.customers().first().qrUrl, "CFA 10000")
        run.start().waitFor<MerchantHomeActivity>()
        // CFA 10000 less the fee, shown with a dot as the thousands separator and an F suffix.
        run.waitUntil { "9.900F" in run.texts() }
        run.openSettings()
        run.tap(run.app.getString(R.string.withdraw))
        run.waitFor<MerchantWithdrawActivity>()
    }

    private fun type(field: EditText, text: String) {
        // Replaces the whole text in place, so the field's text listeners see the new amount.
        field.text.replace(0, field.text.length, text)
        run.waitUntil { true }
    }

    private fun qrText(): String {
        // Reads the bitmap that QRCodeView is showing.
        val bitmap = (run.find<QRCodeView>(R.id.qr_code_view).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // PURE_BARCODE tells ZXing that the image holds only the code and no surrounding scene.
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** Wire request dials the server's support number; the agent card's QR follows the clock; a sweep moves the amount once. */
    @Test
    fun withdrawByWireCardAndSweep() {
        openWithdraw()
        run.tap("Request a bank transfer")
        run.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(run.shown("Call +221338001010 to request a bank transfer", dialog.window!!.decorView) != null)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dial intent names no screen of the app, so it is taken here before AppRun would follow it.
        val dialled = (0 until 500).firstNotNullOfOrNull {
            // Up to 500 tries, idling the main looper and sleeping 20 ms after each miss, so the
            // wait lasts at most about 10 s; nextStartedActivity takes the intent out of the
            // shadow.
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(run.app).nextStartedActivity.also { if (it == null) Thread.sleep(20) }
        }
        assertEquals(Intent.ACTION_DIAL, dialled!!.action)
        assertEquals("tel:+221338001010", dialled.dataString)

        run.tap("Withdraw at an agent")
        run.waitFor<MerchantCardActivity>()
        // Waits until the code decodes and carries the card link's prefix.
        run.waitUntil { qrText().startsWith("https://qr.walletapp.example/i") }
        val first = qrText()
        // A tick comes each refresh interval (60 s); the code changes once the clock's second has moved on.
        run.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); qrText() != first }
        val next = qrText()
        assertEquals(first.split('/')[3], next.split('/')[3])
        assertTrue(next.endsWith("/b"))
        run.find<View>(R.id.toolbar).performClick()
        run.waitFor<MerchantWithdrawActivity>()

        run.tap("Transfer to my personal account")
        run.waitFor<MerchantSweepActivity>()
        run.waitUntil { "Aminata Fall" in run.texts() }
        val field = run.find<EditText>(R.id.sweep_amount_requester)
        // Looks the button up again on each call, so every check sees its current state.
        val send = { run.shown("Send")!! }
        type(field, "")
        // An empty field counts as an amount of zero.
        assertTrue("The amount must be more than zero" in run.texts())
        assertFalse(send().isEnabled)
        type(field, "12000")
        // 12000 is more than the 9.900F balance.
        assertTrue("Your balance is only 9.900F" in run.texts())
        assertFalse(send().isEnabled)
        type(field, "3000")
        send().performClick()
        run.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Taps Send inside the confirmation dialog's view, not the screen's own Send button.
        run.tap("Send", ShadowDialog.getLatestDialog().window!!.decorView)
        run.waitFor<MerchantHomeActivity>()
        // 9.900F − 3.000F = 6.900F.
        run.waitUntil { "6.900F" in run.texts() && "Transfer to Aminata Fall" in run.texts() }
        // Exactly one "-3.000F" row shows that the sweep was recorded once.
        assertEquals(1, run.texts().count { it == "-3.000F" })
    }
}
