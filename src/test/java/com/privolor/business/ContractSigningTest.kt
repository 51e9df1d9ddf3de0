/*
 * Runs the merchant's contract flow from end to end: it opens the contract document, types four
 * fields, moves on to the display screen, signs with a drawn stroke and waits for the documents
 * list to read "In review". It then checks the backend's copy of the file. The status must be
 * REVIEWING, each typed value must appear in the PDF's text, and the first page must hold exactly
 * one image. The class runs with native graphics and the PdfRenderer shadows so that the app can
 * render the contract's pages, and contractsFromStandIn sends template downloads to the backend's
 * contracts path.
 */
package com.privolor.business

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.koushikdutta.ion.Ion
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDResources
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics make bitmaps and canvases hold real pixels, and the two shadows replace
 * PdfRenderer and its Page for the whole test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DevicePdfRenderer::class, DevicePdfRenderer.DevicePage::class])
class ContractSigningTest {
    @Test
    fun merchantFillsAndSignsTheContractAndTheSignedPdfReachesTheBackend() {
        // Each setup runs before start() so that it is in place when the first screen opens: the
        // network and WorkManager, the template redirect and the kept session that sends the start
        // straight home.
        val run = AppRun().online().contractsFromStandIn().asMerchant().start()
        // The finally block destroys every screen and stops the backend even when an assertion
        // fails.
        try {
            run.openDocument("Merchant contract")

            run.waitFor<ContractReviewActivity>()
            // The same map fills the fields and is checked later against the signed PDF's text.
            val typed = mapOf(
                R.id.txt_name to "Aminata Fall", R.id.txt_birth_date to "01/02/1990",
                R.id.txt_national_id to "SN-1234567", R.id.txt_address to "Rue 10, Dakar",
            )
            typed.forEach { (id, text) -> run.find<EditText>(id).setText(text) }
            // setText alone runs none of the app's queued work; waitUntil idles the main looper
            // until the screen enables its button.
            run.waitUntil { run.find<View>(R.id.merchant_next_button).isEnabled }
            run.find<View>(R.id.merchant_next_button).performClick()

            run.waitFor<ContractDisplayActivity>()
            // The longer wait covers fetching and rendering the contract; the list must hold
            // exactly one entry.
            run.waitUntil(30_000) { run.find<View>(R.id.sign_button).isEnabled && run.find<ViewGroup>(R.id.documents_list).childCount == 1 }
            // A tap just after the screen's last flow is ignored (debounced): tap again, as a user would.
            run.waitUntil {
                // The click is sent only while the display screen is on top, so that the next
                // screen is never searched for a button it may not have.
                if (run.current is ContractDisplayActivity) run.find<View>(R.id.sign_button).performClick()
                run.current is ContractSignatureActivity
            }
            // The pad gets one full stroke, and the test then waits for the sign button to turn
            // on.
            draw(run.find(R.id.signature_pad))
            run.waitUntil { run.find<View>(R.id.button_sign).isEnabled }
            run.find<View>(R.id.button_sign).performClick()

            // Back on the documents list, "In review" shows once the app has taken the upload's
            // new status.
            run.waitUntil(30_000) { run.current is MerchantDocumentsActivity && "In review" in run.texts() }
            // The backend's record is looked up by the session and the document's type key.
            val contract = run.backend.document(run.app.sessionId, "WAVE_BUSINESS_CONTRACT")
            assertEquals("REVIEWING", contract.status)
            PDDocument.load(contract.file).use { pdf ->
                val text = PDFTextStripper().getText(pdf)
                typed.values.forEach { assertTrue("'$it' in the signed contract", it in text) }
                // Only page 0 is counted, recursing into forms, and the drawn signature must be
                // its only image.
                assertEquals(1, images(pdf.getPage(0).resources))
            }
        } finally {
            run.stop()
        }
    }

    /** A stroke across the pad, as a finger draws it. */
    private fun draw(pad: View) {
        // Every event shares this down time, and each event time is 20 ms after the last.
        val time = SystemClock.uptimeMillis()
        // Eleven points are made: x runs from 10% to 90% of the width in 8% steps, and y cycles
        // from 30% to 46% of the height in 4% steps. For example, point 7 is at 0.66 of the width
        // and 0.38 of the height.
        val points = (0..10).map { pad.width * (0.1f + 0.08f * it) to pad.height * (0.3f + 0.04f * (it % 5)) }
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                // Down first, up last and moves between them make one complete gesture.
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            // dispatchTouchEvent passes each event through the pad's own touch handling, with no
            // meta keys set.
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * i, action, x, y, 0))
        }
    }

    /** Images drawn on a page, inside the forms that flattening leaves. */
    private fun images(resources: PDResources?): Int = resources?.xObjectNames?.sumOf { name ->
        when (val xObject = resources.getXObject(name)) {
            is PDImageXObject -> 1
            is PDFormXObject -> images(xObject.resources)
            else -> 0
        }
    } ?: 0
}

/** Plays the network: the contract templates' host answers from the stand-in's /contracts/. */
fun AppRun.contractsFromStandIn(): AppRun {
    // The default Ion instance's current request factory is saved so that the new one can delegate
    // to it.
    val ion = Ion.getDefault(app).configure()
    val factory = ion.asyncHttpRequestFactory
    // A request to the templates' host is rebuilt as the backend's base URL plus "contracts" plus
    // the original path; any other host passes through unchanged.
    ion.setAsyncHttpRequestFactory { uri, method, headers ->
        val served = if (uri.host == "contracts.example") Uri.parse(backend.baseUrl() + "contracts" + uri.path) else uri
        // The method and headers go to the saved factory untouched, so only the URL differs.
        factory.createAsyncHttpRequest(served, method, headers)
    }
    return this
}
