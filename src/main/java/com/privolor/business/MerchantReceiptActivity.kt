/*
 * Hosts the merchant receipt screen. onCreate builds a MerchantReceiptViewModel from the typed
 * extras through a custom factory, connects its action runner to this activity, and then binds it
 * to the data-binding layout along with a list adapter and a loading overlay.
 */
package com.privolor.business

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.backend.Repository
import com.tellenix.components.SimpleListAdapter
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantReceiptBinding

class MerchantReceiptActivity : TypedWaveActivity<MerchantReceiptParams, UNIT>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository: Repository = WaveApp.get(this).repository
        // The factory ignores the requested class and always builds a MerchantReceiptViewModel.
        // The unchecked cast holds only because get below asks for that class.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(cls: Class<T>): T =
                MerchantReceiptViewModel(repository, typeSafeExtras) as T
        }

        // ViewModelProvider returns the same instance across configuration changes, so the view
        // model is not rebuilt on rotation.
        val vm = ViewModelProvider(this, factory).get(MerchantReceiptViewModel::class.java)
        vm.actions.setup(this, actions)
        bindToLayout(vm)
    }

    private fun bindToLayout(vm: MerchantReceiptViewModel) {
        val binding = DataBindingUtil.setContentView<MerchantReceiptBinding>(this, R.layout.merchant_receipt)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = vm

        binding.adapter = SimpleListAdapter(this, vm.detailItems)

        bindFullscreenLoadingIndicator(vm.loading)
    }
}
