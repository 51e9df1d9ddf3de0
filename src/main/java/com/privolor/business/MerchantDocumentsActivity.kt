/*
 * Hosts the merchant_documents screen. It resolves typed params from the intent, creates
 * MerchantDocumentsViewModel through a custom factory, and binds it to the layout. A
 * SimpleListAdapter over viewModel.documents fills the list, and viewModel.loading drives a
 * full-screen loading indicator.
 */
package com.privolor.business

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.components.SimpleListAdapter
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantDocumentsBinding

class MerchantDocumentsActivity : TypedWaveActivity<MerchantDocumentsParams, UNIT>() {
    lateinit var adapter: SimpleListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository = WaveApp.get(this).repository

        // Params are read on every onCreate. With no extra, fake params are used only when the app
        // reports isFake; otherwise creation fails with an exception.
        val params = intent.getParcelableExtra<MerchantDocumentsParams>("com.privolor.typeSafeExtras") ?:
            if(WaveApp.get(this).isFake) getFakeParams(WaveApp.get(this).fakeRepository)
            else throw Exception("${javaClass.name} invoked with no params")

        // A factory is needed because the view model takes constructor arguments. The unchecked
        // cast holds because only MerchantDocumentsViewModel is requested.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MerchantDocumentsViewModel(repository, params) as T
        }).get(MerchantDocumentsViewModel::class.java)

        val binding: MerchantDocumentsBinding = DataBindingUtil.setContentView(this, R.layout.merchant_documents)
        adapter = SimpleListAdapter(this, viewModel.documents)
        binding.viewModel = viewModel
        // Data binding needs a lifecycle owner to observe LiveData expressions in the layout.
        binding.lifecycleOwner = this
        binding.adapter = adapter
        bindFullscreenLoadingIndicator(viewModel.loading)
        // Connects the view model's action runner to this activity so it can start screens and
        // return results.
        viewModel.actions.setup(this, actions)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
