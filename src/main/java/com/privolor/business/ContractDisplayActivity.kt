/*
 * Shows a contract PDF. The activity builds a view model from its parcelled params and binds the
 * model to the layout. It then downloads the document into a temporary file, and each file the
 * loader produces is fed to the view model's file observer. The model's renderer drives the page
 * adapter. The loader's file and state streams are observed for this activity's lifecycle, and a
 * failed load makes the model show an error message. All of this setup runs before super.onCreate
 * is called.
 */
package com.privolor.business

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.privolor.business.databinding.ContractDisplayBinding
import java.io.File

class ContractDisplayActivity : TypedWaveActivity<ContractDisplayParams, UNIT>() {
   override fun onCreate(savedInstanceState: Bundle?) {
      // PDFBox's resources are loaded from the application context before the renderer or adapter
      // can touch a PDF.
      PDFBoxResourceLoader.init(applicationContext)
      val repository = WaveApp.get(this).repository
      val factory = object : ViewModelProvider.Factory {
         @Suppress("UNCHECKED_CAST")
         override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Params come from the intent; fake apps fall back to generated params
            val params = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras") ?: run {
               val app = WaveApp.get(this@ContractDisplayActivity)
               if (!app.isFake) throw Exception(this@ContractDisplayActivity.javaClass.name + " invoked with no params")
               getFakeParams(app.fakeRepository)
            }
            // The factory ignores modelClass and always builds a ContractDisplayViewModel, so it
            // only works for that class.
            return ContractDisplayViewModel(repository, params as ContractDisplayParams) as T
         }
      }
      val model = ViewModelProvider(this, factory).get(ContractDisplayViewModel::class.java)
      val binding = DataBindingUtil.setContentView<ContractDisplayBinding>(this, R.layout.contract_display)
      val adapter = PdfAdapter(this, model.renderer)

      binding.viewModel = model
      binding.lifecycleOwner = this
      binding.adapter = adapter
      // Each onCreate creates a new temporary file named like contract…pdf. It goes in the
      // external cache when one exists, otherwise in the internal cache.
      val downloadFile = File.createTempFile("contract", ".pdf", externalCacheDir ?: cacheDir)
      val loader = PdfLoader(this, this, model.uri, downloadFile).apply {
         file.observe(this@ContractDisplayActivity, model.fileObserver)
         state.observe(this@ContractDisplayActivity, { if (it == PdfLoadState.FAILED) model.displayErrorMessage() })
      }
      binding.loader = loader
      model.actions.setup(this, actions)
      bindFullscreenLoadingIndicator(model.loading)
      super.onCreate(savedInstanceState)
   }
}
