package com.privolor.business

import android.graphics.pdf.PdfDocument
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.launchFlow
import com.tellenix.util.liveVar
import com.privolor.business.components.MerchantFlyerModel
import kotlinx.coroutines.Job

/**
 * The business's QR code, the bare payment link of the merchant, shown as a flyer and shared as a
 * one-page PDF of it.
 */
class MerchantStaticQrViewModel(params: MerchantStaticQrParams) : ViewModel() {
    val actions: ActionRunner<MerchantStaticQrActions> = ActionRunner(noopMerchantStaticQrActions)

    val isWhatsappInstalled: MutableLiveData<Boolean> = liveVar(false)

    val paymentQrUrl: String = "https://merchant-links.example/m/${params.merchantId}"

    fun handleShare(shareTarget: ShareTarget): Job = launchFlow(actions) {
        val document = PdfDocument()
        try {
            // A page of the flyer's template size, in points.
            val page = document.startPage(PdfDocument.PageInfo.Builder(598, 842, 1).create())
            actions.whenVisible().draw(page.canvas, MerchantFlyerModel(paymentQrUrl))
            document.finishPage(page)
            actions.whenVisible().shareDocument(document, shareTarget)
        } finally {
            document.close()
        }
    }

    fun onReturnClicked(): Job = launchFlow(actions) {
        actions.whenVisible().returnCancelled()
    }
}
