/*
 * Opens the merchant settings screen. It takes SettingsParams from the intent extra, or builds
 * fake ones when the app runs on the fake repository. It then creates a SettingsViewModel from the
 * repository and those params and connects the model's actions to this activity. Finally it binds
 * the model to the merchant_settings layout with a full-screen loader driven by the model's
 * loading state.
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
import com.privolor.business.databinding.MerchantSettingsBinding

class SettingsActivity : TypedWaveActivity<SettingsParams, UNIT>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val merchant = WaveApp.get(this).repository
        // A missing extra throws unless the app is fake, and an extra of another type fails the
        // cast.
        val params = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
            ?.let { it as SettingsParams }
            ?: WaveApp.get(this).let { waveApp ->
                if (waveApp.isFake)
                    getFakeParams(waveApp.fakeRepository)
                else throw Exception("${javaClass.name} invoked with no params")
            }

        // This factory returns a SettingsViewModel whatever class is requested. ViewModelProvider
        // keeps that model across configuration changes, so the params only seed it once.
        val vm = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                modelClass == SettingsViewModel::class.java
                @Suppress("UNCHECKED_CAST")
                return SettingsViewModel(merchant, params) as T
            }
        }).get(SettingsViewModel::class.java)
        vm.actions.setup(this, actions)
        bindToLayout(vm)
    }

    private fun bindToLayout(vm: SettingsViewModel) {
        val binding = DataBindingUtil.setContentView<MerchantSettingsBinding>(this, R.layout.merchant_settings)
        binding.viewModel = vm
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views.
        binding.lifecycleOwner = this
        bindFullscreenLoadingIndicator(vm.loading)
    }
}
