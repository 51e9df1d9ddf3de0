/*
 * Fills a PDF's form fields and, in a later call, stamps a signature image as a visible signature
 * where the form's signature field was. fillPdfAndSave stores that field's page and position in
 * this instance before flattening the form, and signPdfAndSave reads them back. Both calls must
 * therefore use the same instance, with fillPdfAndSave first. Both methods overwrite the given
 * file and return that same File.
 */
package com.privolor.business

import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget
import com.tom_roush.pdfbox.pdmodel.interactive.digitalsignature.PDSignature
import com.tom_roush.pdfbox.pdmodel.interactive.digitalsignature.SignatureOptions
import com.tom_roush.pdfbox.pdmodel.interactive.digitalsignature.visible.PDFTemplateCreator
import com.tom_roush.pdfbox.pdmodel.interactive.digitalsignature.visible.PDVisibleSigBuilder
import com.tom_roush.pdfbox.pdmodel.interactive.digitalsignature.visible.PDVisibleSignDesigner
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDField

import android.graphics.BitmapFactory

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Calendar

class PdfSigner {
    /**
     * 1-based page of the signature field, set by saveSignatureBoxData; -1 if its first widget has
     * no page, and 0 until fillPdfAndSave runs.
     */
    private var signatureBoxPage: Int = 0
    /**
     * Left edge of the field's rectangle in PDF units, or -1 when no page was found.
     */
    private var signatureBoxXAxis: Float = 0f
    private var signatureBoxYAxis: Float = 0f
    private val defaultSignatureFieldName = "signature_es_:signer:signatureblock"
    /**
     * The designer adds percent/100 of each image dimension, so -85 shrinks the signature bitmap
     * to 15% of its size.
     */
    private val defaultZoom = -85f

    fun fillPdfAndSave(pdfFile: File, fieldMap: Map<String, String?>): File {
        val document = PDDocument.load(pdfFile)
        try {
            val pdfForm = document.documentCatalog.acroForm
            setPdfFields(pdfForm, fieldMap)
            // Must run before flatten, which turns the fields into page content so the signature
            // field could no longer be looked up by name.
            saveSignatureBoxData(document, pdfForm)
            pdfForm.flatten()
            document.save(pdfFile)
        } finally {
            document.close()
        }
        return pdfFile
    }

    private fun setPdfFields(acroform: PDAcroForm, fieldMap: Map<String, String?>) {
        for (key in fieldMap.keys) {
            // A key with no matching field throws an Error. The save in fillPdfAndSave is then
            // skipped and the file on disk stays unchanged.
            val field = acroform.getField(key) ?: throw Error("No field found in pdf for $key")
            field.setValue(fieldMap[key])
        }

    }

    fun signPdfAndSave(pdfFile: File, signatureFile: File): File {
        val document = PDDocument.load(pdfFile)
        val pdfForm = document.documentCatalog.acroForm
        // use closes the signature file stream once the signature is added.
        FileInputStream(signatureFile).use { addSignature(document, it) }
        pdfForm.flatten()
        document.save(pdfFile)
        document.close()
        return pdfFile
    }

    private fun addSignature(document: PDDocument, sigUri: InputStream) {
        val bitmap = BitmapFactory.decodeStream(sigUri)

        // The designer takes the 1-based page stored by fillPdfAndSave.
        val signatureDesigner = PDVisibleSignDesigner(document, bitmap, signatureBoxPage)
                .xAxis(signatureBoxXAxis)
                .yAxis(signatureBoxYAxis)
                .zoom(defaultZoom)
                .signatureFieldName(defaultSignatureFieldName)

        val signatureBuilder = PDVisibleSigBuilder()
        val creator = PDFTemplateCreator(signatureBuilder)
        creator.buildPDF(signatureDesigner)
        val template = creator.buildPDF(signatureDesigner)

        val pdSignature = PDSignature()
        pdSignature.setFilter(PDSignature.FILTER_ADOBE_PPKLITE)
        pdSignature.signDate = Calendar.getInstance()
        val options = SignatureOptions()
        options.setVisualSignature(template)
        // SignatureOptions counts pages from 0, so a field on the first page (stored as 1) gives
        // page 0.
        options.page = signatureBoxPage - 1
        document.addSignature(pdSignature, null, options)
    }

    private fun saveSignatureBoxData(document: PDDocument, acroForm: PDAcroForm) {
        val field = acroForm.getField(defaultSignatureFieldName) ?: throw Error("No signature field to sign")
        signatureBoxPage = getPageForField(document, field)
        val xy = getXYForField(field)
        val (xAxis, yAxis) = xy
        signatureBoxXAxis = xAxis
        signatureBoxYAxis = yAxis
    }

    /**
     * Returns the 1-based position of the first widget's page. If that page is not in the
     * document's page tree, indexOf gives -1 and the result is 0. With no widget or no page, the
     * result is -1.
     */
    private fun getPageForField(document: PDDocument, field: PDField): Int {
        if (field.widgets.size > 0) {
            val page = (field.widgets[0] as PDAnnotationWidget).page
            if (page != null) return document.pages.indexOf(page) + 1
        }
        return -1
    }

    /**
     * Converts PDF's bottom-up coordinates into a top-down Y. For example, a page 842 high and a
     * rectangle top at 200 give Y = 842 - 200 = 642. The rectangle is read from the field's own
     * dictionary.
     */
    private fun getXYForField(field: PDField): Pair<Float, Float> {
        val cosArr = field.cosObject.getCOSArray(COSName.RECT)
        val pdRect = PDRectangle(cosArr)
        if (field.widgets.size > 0) {
            val mediaBox = (field.widgets[0] as PDAnnotationWidget).page?.mediaBox
            if (mediaBox != null) return Pair(pdRect.lowerLeftX, mediaBox.height - pdRect.upperRightY)
        }
        return Pair(-1f, -1f)
    }
}
