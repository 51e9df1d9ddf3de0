/*
 * Shows a merchant's static QR screen, using data binding to tie a view model built from the
 * launching intent's params to the layout. The inner Actions, handed to the view model in
 * onCreate, write a PDF to the cache, expose it through FileProvider and open a share chooser,
 * optionally aimed at WhatsApp. They can also draw flyers. WhatsApp's presence is checked on
 * create and on every resume, and the result is posted to the view model.
 */
package com.privolor.business

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.components.MerchantFlyerModel
import com.privolor.business.components.MerchantFlyerView
import com.privolor.business.databinding.MerchantStaticQrBinding
import java.io.File
import java.io.IOException

class MerchantStaticQrActivity : TypedWaveActivity<MerchantStaticQrParams, UNIT>() {
    /**
     * Assigned in onCreate before checkForWhatsapp reads it. Reading it earlier throws.
     */
    lateinit var viewModel: MerchantStaticQrViewModel

    inner class Actions : TypedWaveActivity<MerchantStaticQrParams, UNIT>.TypedActions(), MerchantStaticQrActions {
        // Writes the PDF into the cache and exposes it through the app's FileProvider
        @Throws(PackageManager.NameNotFoundException::class, IOException::class)
        private fun documentToUri(document: PdfDocument): Uri {
            // Falls back to the internal cache when external cache storage is unavailable.
            val cache = externalCacheDir ?: cacheDir
            val pdf = File(cache, "pdf").also { it.mkdir() }
            // Because the name is fixed, each share overwrites the previous PDF.
            val imgFile = File(pdf, "static_wave_qr.pdf")
            imgFile.outputStream().use { document.writeTo(it) }
            // Looks up the authority from the manifest entry for FileProvider. It throws
            // NameNotFoundException if no such entry is registered.
            val componentName = ComponentName(app, FileProvider::class.java.name)
            val providerInfo = app.packageManager.getProviderInfo(componentName, 0)
            return FileProvider.getUriForFile(this@MerchantStaticQrActivity, providerInfo.authority, imgFile)
        }

        @Throws(PackageManager.NameNotFoundException::class, IOException::class)
        override fun shareDocument(document: PdfDocument, shareTarget: ShareTarget) {
            val intent = Intent("android.intent.action.SEND")
            val uri = documentToUri(document)
            intent.type = "application/pdf"
            intent.putExtra("android.intent.extra.STREAM", documentToUri(document))
            // WHATSAPP restricts the intent to that package. ANY instead adds
            // FLAG_ACTIVITY_NEW_TASK.
            when (shareTarget) {
                ShareTarget.WHATSAPP -> intent.setPackage("com.whatsapp")
                ShareTarget.ANY -> intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val chooserIntent = Intent.createChooser(intent, null)
            // Grants read and write access to the URI to each activity that can take the intent.
            // When the WhatsApp package is set, only WhatsApp's activities are listed.
            val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(chooserIntent)
        }

        override fun draw(canvas: Canvas, model: MerchantFlyerModel) {
            MerchantFlyerView.drawFlyerToCanvas(canvas, this@MerchantStaticQrActivity, model)
        }
    }

    /**
     * The factory runs only when no view model is retained for this activity, so params are read
     * once and survive configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Without params only a fake app may fall back to fake params
                    val params = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras") ?: run {
                        val app = WaveApp.get(this@MerchantStaticQrActivity)
                        if (!app.isFake) {
                            throw Exception(this@MerchantStaticQrActivity.javaClass.name + " invoked with no params")
                        }
                        getFakeParams(app.fakeRepository)
                    }
                    return MerchantStaticQrViewModel(params as MerchantStaticQrParams) as T
                }
            },
        ).get(MerchantStaticQrViewModel::class.java)
        // Each onCreate, including one after recreation, passes a new Actions bound to this
        // activity instance.
        viewModel.actions.setup(this, Actions())
        bindToLayout(viewModel)
        this.viewModel = viewModel
        // Must follow the field assignment above, because checkForWhatsapp reads viewModel.
        checkForWhatsapp()
        super.onCreate(savedInstanceState)
    }

    /**
     * Checks again because WhatsApp may have been installed or removed while the activity was
     * paused.
     */
    override fun onResume() {
        super.onResume()
        checkForWhatsapp()
    }

    private fun bindToLayout(viewModel: MerchantStaticQrViewModel) {
        val binding =
            DataBindingUtil.setContentView<MerchantStaticQrBinding>(this, R.layout.merchant_static_qr)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * A missing package makes getPackageInfo throw, and any exception counts as not installed.
     * postValue delivers the result to observers asynchronously.
     */
    private fun checkForWhatsapp() {
        try {
            packageManager.getPackageInfo("com.whatsapp", 0)
            viewModel.isWhatsappInstalled.postValue(true)
        } catch (e: Exception) {
            viewModel.isWhatsappInstalled.postValue(false)
        }
    }
}
