package com.privolor.business

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantVerifyChargeBinding

/**
 * Asks for the code texted to the customer and confirms the charge with it.
 */
class MerchantVerifyCharge : TypedWaveActivity<MerchantVerifyChargeParams, UNIT>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MerchantVerifyChargeViewModel(WaveApp.get(this@MerchantVerifyCharge).repository, typeSafeExtras) as T
        })[MerchantVerifyChargeViewModel::class.java]
        viewModel.actions.setup(this, actions)
        val binding: MerchantVerifyChargeBinding = DataBindingUtil.setContentView(this, R.layout.merchant_verify_charge)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }
}
