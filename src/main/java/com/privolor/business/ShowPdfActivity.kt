/*
 * Shows a PDF from the URI in its params and lets the user share a file. onCreate reads the params
 * extra and builds a ShowPdfViewModel through a custom factory. It binds the view model to the
 * layout with a PdfAdapter and a PdfLoader, and feeds the loader's file into the view model's
 * fileObserver. The inner Actions class is handed to the view model's runner, and its
 * shareDocument opens a system chooser for a FileProvider URI.
 */
package com.privolor.business

import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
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
import com.privolor.business.databinding.ShowPdfBinding
import java.io.File

class ShowPdfActivity: TypedWaveActivity<ShowPdfParams, UNIT>() {
    lateinit var viewModel: ShowPdfViewModel

    inner class Actions: TypedActions(), ShowPdfActions {

        override fun shareDocument(pdfFile: File) {
            val share = Intent(Intent.ACTION_SEND)
            val uri = documentToUri(pdfFile)
            share.type = "application/pdf"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            // The chooser target is not known in advance, so the grant travels with the intent
            // and only the app the user picks gets read and write access to the URI.
            share.clipData = ClipData.newRawUri("", uri)
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(share, null)

            startActivity(chooser)
        }

        private fun documentToUri(file: File): Uri {
            // Reads the authority of the provider declared under the FileProvider class name
            // rather than hard-coding it; getProviderInfo throws NameNotFoundException if no such
            // provider is declared.
            val componentName = ComponentName(app, FileProvider::class.java.name)
            val info = app.packageManager.getProviderInfo(componentName, 0)
            return FileProvider.getUriForFile(this@ShowPdfActivity, info.authority, file)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repo = WaveApp.get(this).repository

        // params come as a typed extra; a fake app falls back to fake params
        val params = (intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
            ?: WaveApp.get(this).let { waveApp ->
                if (!waveApp.isFake) {
                    throw Exception("${javaClass.name} invoked with no params")
                }
                getFakeParams(waveApp.fakeRepository)
            }) as ShowPdfParams

        // The factory ignores modelClass and always builds a ShowPdfViewModel from this repo and
        // params; ViewModelProvider reuses a stored instance, so the factory runs only when none
        // exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ShowPdfViewModel(repo, params) as T
            }
        }).get(ShowPdfViewModel::class.java)

        val binding: ShowPdfBinding =
            DataBindingUtil.setContentView(this, R.layout.show_pdf)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.adapter = PdfAdapter(this, viewModel.renderer)
        // Uses the internal cache when external storage is unavailable; the mkdir result is
        // ignored because the folder may already exist.
        val baseDir = externalCacheDir ?: cacheDir
        val outDir = File(baseDir, "pdf").apply { mkdir() }
        val outFile = File(outDir, "wave_business_contract_signed.pdf")
        val loader = PdfLoader(this, this, viewModel.uri, outFile)
        // Observed with this activity as lifecycle owner, so updates stop reaching the view model
        // once the activity is destroyed.
        loader.file.observe(this, viewModel.fileObserver)
        binding.loader = loader

        // Hands this activity and the inner Actions to the view model's runner.
        viewModel.actions.setup(this, Actions())

        // configure action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = params.docName
    }
}
