/*
 * Shows the merchant withdraw screen: onCreate reads MerchantWithdrawParams from the intent extra,
 * or fake params in a fake app, and builds a MerchantWithdrawViewModel from them and the app
 * repository. It then binds the merchant_withdraw layout, listing the model's withdrawItems, and
 * connects the model's actions to this activity.
 */
package com.privolor.business

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.components.SimpleListAdapter
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantWithdrawBinding

class MerchantWithdrawActivity : TypedWaveActivity<MerchantWithdrawParams, UNIT>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Params come from the intent, or from fake data when running as a fake app
        val params = (intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras") ?: run {
            val app = WaveApp.get(this)
            if (!app.isFake) {
                // Without the extra, outside a fake app, the activity fails during creation.
                throw Exception(javaClass.name + " invoked with no params")
            }
            getFakeParams(app.fakeRepository)
        }) as MerchantWithdrawParams
        val repository = WaveApp.get(this).repository
        // The factory captures params read for this instance, but the provider calls it only when
        // no model is retained, so after recreation the earlier model keeps its original params.
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MerchantWithdrawViewModel(repository, params) as T
            }
        })[MerchantWithdrawViewModel::class.java]
        bindToLayout(model)
        model.actions.setup(this, actions)
    }

    private fun bindToLayout(model: MerchantWithdrawViewModel) {
        val binding: MerchantWithdrawBinding = DataBindingUtil.setContentView(this, R.layout.merchant_withdraw)
        binding.viewModel = model
        binding.lifecycleOwner = this
        binding.adapter = SimpleListAdapter(this, model.withdrawItems)
    }
}
