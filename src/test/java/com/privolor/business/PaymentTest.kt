package com.privolor.business

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.hardware.Camera
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.privolor.business.components.MerchantFlyerView
import com.tellenix.components.KeypadView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.OutputStream
import java.time.Duration

/**
 * Taking a payment: the amount, the customer's QR code, the customer's code where they confirm
 * payments with one; then the payment link and the business QR flyer, shared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PdfWriter::class])
class PaymentTest {
    private val run = AppRun().asMerchant()

    @After
    fun stop() = run.stop()

    @Test
    fun merchantChargesCustomersQrCodesAndSharesLinkAndFlyer() {
        val customers = run.backend.customers()
        val awa = customers.first { !it.needsVerification() }
        val fatou = customers.first { it.needsVerification() }
        // The device has a back camera and the user lets the app use it.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        run.start().waitFor<MerchantHomeActivity>()

        tap("Scan QR code")
        run.waitFor<MerchantEnterAmountActivity>()
        // Nothing or zero can't be sent (the field shows its message from two characters on).
        val next = run.find<View>(R.id.next)
        assertFalse(next.isEnabled)
        type("0")
        assertFalse(next.isEnabled)
        backspace()
        type("2000000")
        assertTrue(run.texts().toString(), "The maximum is 1.500.000F" in run.texts())
        assertFalse(next.isEnabled)
        repeat(3) { backspace() }
        assertEquals("2.000", run.find<TextView>(R.id.amount).text.toString())
        tap("Next")
        run.waitFor<MerchantScanQrActivity>()
        assertTrue("2.000F" in run.texts())

        scan("https://example.com/not-a-card")
        assertEquals("This is not a valid payment QR code", dismissDialog())
        scan("https://qr.merchant.example/c/nobody")
        assertEquals("This QR code is not a payment card.", dismissDialog())
        scan(awa.qrUrl())
        settle { run.current is MerchantHomeActivity }
        // The sale less its 1 % fee.
        settle { "1.980F" in run.texts() }
        assertEquals(awa.balance().amount().toLong() - 2000, balanceOf(awa.mobile()))

        tap("Scan QR code")
        run.waitFor<MerchantEnterAmountActivity>()
        type("1500")
        tap("Next")
        run.waitFor<MerchantScanQrActivity>()
        scan(fatou.qrUrl())
        settle { run.current is MerchantVerifyCharge }
        assertTrue("Enter the code sent to ${fatou.mobile()}" in run.texts())
        run.find<TextView>(R.id.code_entry).text = run.backend.lastVerificationCode(fatou.mobile())
        settle { run.current is MerchantHomeActivity && "3.465F" in run.texts() }
        assertEquals(fatou.balance().amount().toLong() - 1500, balanceOf(fatou.mobile()))

        tap("Send payment link")
        run.waitFor<MerchantPaymentLinkActivity>()
        type("2500")
        tap("Share")
        val link = awaitChooser().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, Regex("Aminata Fall 2.500F Pay here: https://merchant-links.example/m/M\\d+\\?amount=2500").matches(link))
        run.current.onBackPressed()
        run.waitFor<MerchantHomeActivity>()

        tap("Settings")
        run.waitFor<SettingsActivity>()
        tap("My business QR code")
        run.waitFor<MerchantStaticQrActivity>()
        val flyer = run.find<ViewGroup>(R.id.qr_frame).getChildAt(0) as MerchantFlyerView
        assertEquals(link.substringBefore("?").substringAfter("Pay here: "), flyer.qrcontent)
        tap("Share")
        val pdf = awaitChooser().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = pdf.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("application/pdf", pdf.type)
        // Left open: Robolectric can't close a provider's stream on Java 17 (java.io isn't opened to it).
        PDDocument.load(run.app.contentResolver.openInputStream(uri)).use { document ->
            val page = document.getPage(0)
            assertEquals(598f to 842f, page.mediaBox.width to page.mediaBox.height)
            val image = (page.resources.getXObject(page.resources.xObjectNames.single()) as PDImageXObject).image
            val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
            val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
            assertEquals(flyer.qrcontent, qr.text)
        }
    }

    private fun balanceOf(mobile: String) =
        run.backend.customers().first { it.mobile() == mobile }.balance().amount().toLong()

    /** Runs the app, its clock going forward, until [done] holds. */
    private fun settle(done: () -> Boolean) = run.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * Taps the shown, enabled view that reads [text], as a user's finger does, after a person's
     * half-second look (a screen ignores a tap within half a second of its last flow: the app's debounce).
     */
    private fun tap(text: String) {
        val look = System.nanoTime()
        settle { System.nanoTime() - look > 600_000_000 }
        val view = run.views(run.current.window.decorView).first { it is TextView && it.text.toString() == text && it.isShown }
        assertTrue("'$text' is disabled", view.isEnabled)
        view.performClick()
        idle()
    }

    /** Taps the keys of the current screen's keypad. */
    private fun type(keys: String) {
        val keypad = run.find<KeypadView>(R.id.keypad)
        for (key in keys) {
            run.views(keypad).first { it is Button && it.text == key.toString() }.performClick()
            idle()
        }
    }

    private fun backspace() {
        run.find<KeypadView>(R.id.keypad).backspaceHandler.onClick()
        idle()
    }

    private var lastScan = 0L

    /** The camera's part: once the scanner is armed, it decodes a QR code holding [text], as zxing's decoder thread reports it. */
    private fun scan(text: String) {
        val view = run.find<BarcodeView>(R.id.barcode_view)
        val decodeMode = BarcodeView::class.java.getDeclaredField("decodeMode").apply { isAccessible = true }
        // The screen takes a scan at most every half second (the app's debounce).
        settle { decodeMode.get(view).toString() != "NONE" && System.nanoTime() - lastScan > 600_000_000 }
        lastScan = System.nanoTime()
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
    }

    private var lastDialog: AlertDialog? = null

    /** Waits for the next dialog, taps its OK and gives back its message. */
    private fun dismissDialog(): String {
        settle { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== lastDialog && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        lastDialog = dialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.waitUntil { true }
        return message
    }

    /** The system's share sheet: the chooser the app opened (AppRun opens only the app's own screens). */
    private fun awaitChooser(): Intent {
        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(run.app).peekNextStartedActivity()?.action != Intent.ACTION_CHOOSER) {
            assertTrue("No chooser on ${run.current.javaClass.simpleName}: ${run.texts()}", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
        return shadowOf(run.app).nextStartedActivity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Stand-in for the device's PDF writer. Android writes PDFs natively, which Robolectric lacks: here each page is drawn on a bitmap of its
 * size in points, and written as a page holding that picture (PDFBox).
 */
@Implements(PdfDocument::class)
class PdfWriter {
    private val pages = mutableListOf<Bitmap>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).also { pages += it }
        return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)), ClassParameter.from(PdfDocument.PageInfo::class.java, info))
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) = Unit

    @Implementation
    fun writeTo(out: OutputStream) = PDDocument().use { document ->
        for (bitmap in pages) {
            val page = PDPage(PDRectangle(bitmap.width.toFloat(), bitmap.height.toFloat())).also(document::addPage)
            PDPageContentStream(document, page).use {
                it.drawImage(LosslessFactory.createFromImage(document, bitmap), 0f, 0f, page.mediaBox.width, page.mediaBox.height)
            }
        }
        document.save(out)
    }

    @Implementation
    fun close() = Unit
}
