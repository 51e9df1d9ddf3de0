/*
 * Declares the static QR screen's actions: sharing a PDF to a target and drawing a flyer model
 * onto a canvas. Both do nothing unless they are overridden.
 */
package com.privolor.business

import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import com.tellenix.actions.Actions
import com.tellenix.util.UNIT
import com.privolor.business.components.MerchantFlyerModel
import java.io.IOException

interface MerchantStaticQrActions : Actions<UNIT> {
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun shareDocument(document: PdfDocument, shareTarget: ShareTarget) {
    }

    fun draw(canvas: Canvas, model: MerchantFlyerModel) {
    }
}
