/*
 * Shows the merchant sign-up and login screen, with its layout bound to a view model. The view
 * model is made lazily from the app repository and a guessed default country. On first access it
 * is given this activity's actions, which let it change the app's country by ISO2 code. onCreate
 * triggers that creation when it binds the layout.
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
import com.privolor.business.databinding.MerchantSignupLoginBinding
import com.privolor.components.CountryGuesser

class MerchantSignupLoginActivity : TypedWaveActivity<UNIT, Parcelable>() {

    private lateinit var binding: MerchantSignupLoginBinding
    /**
     * The apply block only runs when this lazy is first read, so setup happens once per activity
     * instance. The factory runs only when no stored view model exists.
     */
    val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return (MerchantSignupLoginViewModel(
                    repo = WaveApp.get(this@MerchantSignupLoginActivity).repository,
                    defaultCountry = CountryGuesser(this@MerchantSignupLoginActivity).get()
                ) as T)
            }
        })[MerchantSignupLoginViewModel::class.java].apply {
            actions.setup(this@MerchantSignupLoginActivity, this@MerchantSignupLoginActivity.actions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToLayout(viewModel)
        // binding is lateinit, so this must come after bindToLayout.
        binding.countryPhoneInput.hideSoftKeyboard()
    }

    private fun bindToLayout(viewModel: MerchantSignupLoginViewModel) {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.merchant_signup_login
        )
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        bindFullscreenLoadingIndicator(viewModel.loading)
    }

    /**
     * This is set during construction, before onCreate first reads viewModel, so the setup call
     * above never sees it uninitialised.
     */
    override val actions: LoginActions = object : TypedWaveActivity<UNIT, Parcelable>.TypedActions(), LoginActions {
        override suspend fun setWaveAppCountry(s: String) {
            WaveApp.get(this@MerchantSignupLoginActivity).changeCountryByIso2(s)
        }
    }
}
