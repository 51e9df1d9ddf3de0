package com.privolor.business

import android.app.Application
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.backend.Contracts

/** What the contract job (ContractSigningTest) does not reach: a form the signer refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
}
