/*
 * Shows one document's image. It reads ShowDocumentParams from the intent, or fake ones in a fake
 * app. It builds a ShowDocumentViewModel from the repository and params and binds it to the
 * show_document layout, with an ImageLoader for the model's URI. The action bar shows the document
 * name with an up button, and the window is marked secure.
 */
package com.privolor.business

import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tellenix.util.ImageLoader
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.ShowDocumentBinding

class ShowDocumentActivity: TypedWaveActivity<ShowDocumentParams, UNIT>() {
    lateinit var viewModel: ShowDocumentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val merchant = WaveApp.get(this).repository

        // A missing extra throws unless the app is fake, and an extra of another type fails the
        // cast.
        val params = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
            ?.let { it as ShowDocumentParams }
            ?: WaveApp.get(this).let { waveApp ->
                if (waveApp.isFake)
                    getFakeParams(waveApp.fakeRepository)
                else throw Exception("${javaClass.name} invoked with no params")
            }

        // This factory returns a ShowDocumentViewModel whatever class is requested. The provider
        // reuses it across configuration changes.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                modelClass == ShowDocumentViewModel::class.java
                @Suppress("UNCHECKED_CAST")
                return ShowDocumentViewModel(merchant, params) as T
            }
        }).get(ShowDocumentViewModel::class.java)
        viewModel.actions.setup(this, actions)
        val binding = DataBindingUtil.setContentView<ShowDocumentBinding>(this, R.layout.show_document)
        binding.viewModel = viewModel
        // The loader is built with the URI from the model, not from params directly.
        binding.loader = ImageLoader(this, this, viewModel.uri)
        binding.lifecycleOwner = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(params.docName)
        // FLAG_SECURE blocks screenshots and hides the document in the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
