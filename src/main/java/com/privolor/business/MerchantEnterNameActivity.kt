/*
 * Shows the merchant-name step of signup by building its view model from the intent's typed params
 * and binding it to the layout. The view model is created lazily on first access in onCreate. Its
 * factory reads the params extra and, only in a fake app, substitutes fake params when the extra
 * is missing.
 */
package com.privolor.business

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantEnterNameBinding

/**
 * A screen of the Merchant Signup flow. Asks for Merchant Name.
 */
class MerchantEnterNameActivity : TypedWaveActivity<MerchantEnterNameParams, MerchantSignupSuccess>() {
    val viewmodel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val activity = this@MerchantEnterNameActivity
                val repository = WaveApp.get(activity).repository
                // Params arrive under a fixed extra key. A missing extra is tolerated only when
                // the app is fake; otherwise creation throws.
                var parcelableExtra: Parcelable? = activity.intent.getParcelableExtra("com.privolor.typeSafeExtras")
                if (parcelableExtra == null) {
                    val app = WaveApp.get(activity)
                    if (!app.isFake) {
                        throw Exception(activity.javaClass.name + " invoked with no params")
                    }
                    parcelableExtra = activity.getFakeParams(app.fakeRepository)
                }
                return MerchantEnterNameViewModel(repository, parcelableExtra as MerchantEnterNameParams) as T
            }
        }).get(MerchantEnterNameViewModel::class.java).also {
            // Hands this activity and its actions to the view model's action runner when the lazy
            // value is first built.
            it.actions.setup(this, actions)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToLayout(viewmodel)
    }
    private fun bindToLayout(viewModel: MerchantEnterNameViewModel) {
        // Setting the lifecycle owner lets the binding observe the view model's LiveData and
        // refresh the layout when values change.
        val binding = DataBindingUtil.setContentView<MerchantEnterNameBinding>(this, R.layout.merchant_enter_name)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
    }
}
