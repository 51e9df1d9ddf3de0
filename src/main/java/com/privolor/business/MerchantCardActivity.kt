/*
 * Shows the merchant card screen. onCreate builds a MerchantCardViewModel through a
 * ViewModelProvider factory, links the view model's action runner to this activity's actions, and
 * then binds the view model to the merchant_card layout.
 */
package com.privolor.business

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.shared.AndroidTimeOffsetStore
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantCardBinding

class MerchantCardActivity : TypedWaveActivity<MerchantCardParams, UNIT>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repo = WaveApp.get(this).repository
        val viewModel: MerchantCardViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return MerchantCardViewModel(
                        repo,
                        typeSafeExtras,
                        AndroidTimeOffsetStore(this@MerchantCardActivity)
                    ) as T
                }
            }).get(MerchantCardViewModel::class.java)
        // Hands this activity and its actions to the view model's ActionRunner, which
        // onReturnClicked launches its flow through.
        viewModel.actions.setup(this, actions)
        bindToLayout(viewModel)
    }

    private fun bindToLayout(viewModel: MerchantCardViewModel) {
        val binding = DataBindingUtil.setContentView<MerchantCardBinding>(this, R.layout.merchant_card)
        binding.viewModel = viewModel
        // Without a lifecycleOwner, the binding would not observe the view model's LiveData, such
        // as otpUrl.
        binding.lifecycleOwner = this
    }
}
