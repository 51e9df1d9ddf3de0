/*
 * Shows a PDF built from a photo. onCreate reads ShowPdfParams from the intent and builds a
 * ShowPdfViewModel with the session's API service, then binds the show_pdf layout. It then asks
 * the view model's pdfWriter to write the photo into a cache file and observes pdfResult to react
 * when that finishes. Everything after super.onCreate runs only when a session exists; without one
 * the activity never sets its content view.
 */
package com.privolor.components.contracts

import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.privolor.business.R
import jq.AssetHolder
import oo.AppUtils
import oo.BaseActivity
import q6.DataBindingUtil
import qm.ShowPdfClickHandler
import qm.ShowPdfObserver
import qm.ShowPdfViewModel
import qm.ShowPdfViewModelFactory
import rm.ShowPdfBinding
import java.io.File

class ShowPdfActivity : BaseActivity() {

    lateinit var viewModel: ShowPdfViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AssetHolder.assets = applicationContext.applicationContext.assets

        currentSession()?.let { session ->
            val apiService = session.api()
            // A missing extra throws, so the activity cannot start without params; an extra of the
            // wrong type fails at the cast below with ClassCastException.
            val extra = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
                ?: throw Exception(ShowPdfActivity::class.java.name + " invoked with no params")
            val openActivityParams = extra as ShowPdfParams
            val viewModelFactory = ShowPdfViewModelFactory(this, apiService, openActivityParams)
            viewModel = ViewModelProvider(this, viewModelFactory).get(ShowPdfViewModel::class)

            val binding: ShowPdfBinding = DataBindingUtil.setContentView(this, R.layout.show_pdf)
            binding.viewModel = viewModel
            binding.lifecycleOwner = this
            binding.clickHandler = ShowPdfClickHandler(this, viewModel.userAction)
            val context = applicationContext

            val params = viewModel.params
            val externalCacheDir = context.externalCacheDir
            // externalCacheDir can be null when external storage is unavailable, so the view
            // model's fallback directory is used instead.
            viewModel.cacheDir = externalCacheDir ?: viewModel.fileDirs.fallbackDir()
            val cacheDir = viewModel.cacheDir

            val pdfPath = File(cacheDir, "pdf")
            pdfPath.mkdir()

            // All whitespace is stripped from the document name, so "Id Card 2" becomes
            // "IdCard2.pdf".
            val fileName = params.docName.replace("\\s".toRegex(), "") + ".pdf"
            val file = File(pdfPath, fileName)

            viewModel.pdfWriter.write(file, params.photoUri)
            viewModel.pdfResult.observe(this, ShowPdfObserver(this))

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = openActivityParams.docName

            if (AppUtils.getApp(this).secureScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
