/*
 * Hosts the PIN verification screen: a lazily built VerifyPinViewModel receives the app
 * repository, a PinRepository, the typed params from the intent extra, and the app's country and
 * analytics provider. The activity then binds the model's pin entry, auxiliary buttons and loading
 * spinner to the merchant_pin_entry layout. onCreate must touch viewmodel first, because binding
 * is assigned only inside bindToLayout and onResume reads it to focus the hidden PIN input.
 */
package com.privolor.business

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.components.CompoundRecyclerViewAdapter
import com.tellenix.components.dummyAdapter
import com.tellenix.components.loadingAdapter
import com.tellenix.util.PinRepository
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantPinEntryBinding
import com.privolor.fake.FakeRepository

class MerchantVerifyPinActivity : TypedWaveActivity<VerifyPinParams, VerifyPinResult>() {
    /**
     * Built on first access in onCreate; ViewModelProvider hands back a retained model after a
     * configuration change, so the factory runs only when no model exists yet.
     */
    val viewmodel by lazy {
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val app = MerchantApp.get(this@MerchantVerifyPinActivity)
                val repository = app.repository
                val pinRepository = PinRepository(applicationContext)
                val activity = this@MerchantVerifyPinActivity
                // Params come from the intent, or from fake data when running as a fake app
                val params = (activity.intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras") ?: run {
                    val waveApp = WaveApp.get(activity)
                    if (!waveApp.isFake) {
                        // Outside a fake app a missing extra stops the activity at creation, so
                        // callers must always supply params under this key.
                        throw Exception(activity.javaClass.name + " invoked with no params")
                    }
                    activity.getFakeParams(waveApp.fakeRepository)
                }) as VerifyPinParams
                return VerifyPinViewModel(repository, pinRepository, params, app.country, app.analyticsProvider) as T
            }
        })[VerifyPinViewModel::class.java]
        // Runs for every new activity instance, even when the provider returns an existing model,
        // so the model's actions are set up with this activity.
        model.actions.setup(this, actions)
        // A request to show the recover-PIN dialog starts the model in OTP-entry mode.
        if (model.params.showRecoverPinDialog) {
            model.userWantsToEnterOtp = true
        }
        model
    }

    /**
     * Assigned only at the end of bindToLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MerchantPinEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToLayout(viewmodel)
    }

    override fun onResume() {
        super.onResume()
        // Refocused on every resume so key input keeps going to the hidden PIN field.
        binding.enterPinInvisInput.requestFocus()
    }

    private fun bindToLayout(model: VerifyPinViewModel) {
        val binding2: MerchantPinEntryBinding =
            DataBindingUtil.setContentView(this, R.layout.merchant_pin_entry)

        binding2.pinEntry = model.pinEntry
        binding2.auxButtons = model.auxButtons
        binding2.lifecycleOwner = this
        // The spinner list chains a dummy adapter with one driven by the pin entry's loading view
        // model.
        binding2.loadingSpinnerAdapter = CompoundRecyclerViewAdapter(
            arrayOf(
                dummyAdapter(this),
                loadingAdapter(model.pinEntry.loadingViewModel, this)
            )
        )

        bindFullscreenLoadingIndicator(model.otpLoading)

        binding = binding2
    }

    /**
     * Used only when no params extra is present and the app runs as fake.
     */
    override fun getFakeParams(repo: FakeRepository) =
        VerifyPinParams("+1701111111", "Enter your Wave PIN")
}
