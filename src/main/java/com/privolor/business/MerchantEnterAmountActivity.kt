/*
 * Hosts the merchant_enter_amount screen. It creates MerchantEnterAmountViewModel from the
 * repository and intent params, connects its actions to the activity, and then binds it to the
 * layout.
 */
package com.privolor.business

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantEnterAmountBinding

class MerchantEnterAmountActivity : TypedWaveActivity<MerchantEnterAmountParams, UNIT>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = WaveApp.get(this).repository
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Params are resolved inside the factory, so the intent is read only when the
                // provider has no stored view model; a recreated activity reuses the existing one.
                // A missing extra falls back to fake params when isFake is set, and throws
                // otherwise.
                val params = intent.getParcelableExtra<MerchantEnterAmountParams>("com.privolor.typeSafeExtras") ?:
                if(WaveApp.get(this@MerchantEnterAmountActivity).isFake)
                    getFakeParams(
                        WaveApp.get(this@MerchantEnterAmountActivity).fakeRepository
                    ) else throw Exception("${this@MerchantEnterAmountActivity.javaClass.name} invoked with no params")

                return MerchantEnterAmountViewModel(repository, params) as T
            }
        }).get(MerchantEnterAmountViewModel::class.java)
        viewModel.actions.setup(this, actions)
        bindToLayout(viewModel)
    }

    private fun bindToLayout(viewModel: MerchantEnterAmountViewModel) {
        val binding: MerchantEnterAmountBinding = DataBindingUtil.setContentView(this, R.layout.merchant_enter_amount)
        // Without a lifecycle owner, LiveData-backed binding expressions would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }
}
