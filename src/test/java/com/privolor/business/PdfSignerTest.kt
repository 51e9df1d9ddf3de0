/*
 * Tests PdfSigner on a contract PDF that setup writes afresh to a temp file from
 * Contracts.template, after initializing PDFBox's Android resource loader. One test checks that
 * fillPdfAndSave throws and leaves the file byte-for-byte unchanged when given a value for a field
 * the form lacks. It then checks that fillPdfAndSave also throws once the signature field is
 * removed from the form. The other test appends a page, then fills and signs, and counts each
 * page's XObjects to show that the signature lands on the box's page rather than the last.
 */
package com.privolor.business

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.backend.Contracts

/**
 * What the contract job (ContractSigningTest) does not reach: a form the signer refuses, and a
 * signature box on a page other than the last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfSignerTest {
    /**
     * The values that fill the form; the signing test expects one drawn form per entry, plus one
     * for the signature.
     */
    private val fields = mapOf(
        "principal_name" to "Awa Diop", "principal_birth_date" to "01/02/1990",
        "principal_national_id" to "SN-1234", "principal_address" to "Rue 10, Dakar", "date_today" to "16/12/2026",
    )
    private lateinit var pdf: File

    @Before
    fun template() {
        // Must run before any PDDocument.load in the tests.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
        pdf = File.createTempFile("contract", ".pdf").apply { writeBytes(Contracts.template("Merchant contract")) }
    }

    @Test
    fun refusesAFormThatLacksAFieldOrTheSignatureBox() {
        val before = pdf.readBytes()
        assertThrows(Error::class.java) { PdfSigner().fillPdfAndSave(pdf, fields + ("principal_phone" to "77")) }
        // Equal bytes show that the refusal came before anything was written.
        assertArrayEquals(before, pdf.readBytes())

        PDDocument.load(pdf).use { document ->
            val form = document.documentCatalog.acroForm
            // Keeps every field except the signature box and saves over the same file, so the
            // second call sees a complete form without that box.
            form.fields = form.fields.filter { it.partialName != Contracts.SIGNATURE_FIELD }
            document.save(pdf)
        }
        assertThrows(Error::class.java) { PdfSigner().fillPdfAndSave(pdf, fields) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signsOnThePageThatHoldsTheSignatureBox() {
        PDDocument.load(pdf).use { document ->
            document.addPage(PDPage())
            document.save(pdf)
        }
        val signature = File.createTempFile("signature", ".png")
        // An all-black 200×80 image, saved as PNG, serves as the signature.
        val bitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        signature.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val signer = PdfSigner()
        // Signing works on what filling returned, so the two calls must run in this order.
        signer.signPdfAndSave(signer.fillPdfAndSave(pdf, fields), signature)
        PDDocument.load(pdf).use { document ->
            // Flattening draws each filled field and the signature as a form on its page.
            assertEquals(listOf(fields.size + 1, 0), document.pages.map { it.resources?.xObjectNames?.count() ?: 0 })
        }
    }
}
