package com.privolor.business

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDResources
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.backend.Contracts

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfSignerTest {
    private val fields = mapOf(
        "principal_name" to "Awa Diop", "principal_birth_date" to "01/02/1990",
        "principal_national_id" to "SN-1234", "principal_address" to "Rue 10, Dakar", "date_today" to "16/12/2026",
    )
    private lateinit var pdf: File

    @Before
    fun template() {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
        pdf = File.createTempFile("contract", ".pdf").apply { writeBytes(Contracts.template("Merchant contract")) }
    }

    @Test
    fun fillsTheFormThenStampsTheSignatureOnThePage() {
        val signer = PdfSigner()
        signer.fillPdfAndSave(pdf, fields)
        val signature = File.createTempFile("signature", ".png")
        val bitmap = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.BLUE) }
        signature.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 85, it) }
        signer.signPdfAndSave(pdf, signature)

        PDDocument.load(pdf).use { document ->
            val text = PDFTextStripper().getText(document)
            fields.values.forEach { assertTrue("$it on the page", text.contains(it)) }
            assertEquals(0, document.documentCatalog.acroForm.fields.size)
            assertEquals(1, images(document.getPage(0).resources))
        }
    }

    @Test
    fun refusesAFormThatLacksAFieldOrTheSignatureBox() {
        val before = pdf.readBytes()
        assertThrows(Error::class.java) { PdfSigner().fillPdfAndSave(pdf, fields + ("principal_phone" to "77")) }
        assertArrayEquals(before, pdf.readBytes())

        PDDocument.load(pdf).use { document ->
            val form = document.documentCatalog.acroForm
            form.fields = form.fields.filter { it.partialName != Contracts.SIGNATURE_FIELD }
            document.save(pdf)
        }
        assertThrows(Error::class.java) { PdfSigner().fillPdfAndSave(pdf, fields) }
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
