/*
 * Hosts the PIN entry step of merchant signup, whose typed result is MerchantSignupSuccess. A
 * lazily built MerchantCreatePinViewModel receives the merchant app repository, a PinRepository
 * and the typed extras, and its action runner is linked to this activity on first access. onCreate
 * inflates merchant_pin_entry and binds the view model's pinEntry, the default aux buttons and a
 * loading spinner adapter. onResume puts focus on the hidden PIN input.
 */
package com.privolor.business

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.components.AuxButtons
import com.tellenix.components.CompoundRecyclerViewAdapter
import com.tellenix.components.dummyAdapter
import com.tellenix.components.loadingAdapter
import com.tellenix.util.PinRepository
import com.tellenix.util.TypedWaveActivity
import com.privolor.business.databinding.MerchantPinEntryBinding

class MerchantCreatePinActivity :
    TypedWaveActivity<MerchantCreatePinParams, MerchantSignupSuccess>() {
    /**
     * Being lazy, the provider lookup and action setup run on the first read, which onCreate makes
     * after super.onCreate. Later reads return the same instance.
     */
    val viewmodel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return MerchantCreatePinViewModel(
                        MerchantApp.get(this@MerchantCreatePinActivity).repository,
                        PinRepository(applicationContext),
                        typeSafeExtras
                    ) as T
                }
            }
        ).get(MerchantCreatePinViewModel::class.java).apply {
            actions.setup(this@MerchantCreatePinActivity, this@MerchantCreatePinActivity.actions)
        }
    }

    /**
     * Set in bindToLayout during onCreate, so onResume, which follows onCreate, finds it
     * initialized.
     */
    private lateinit var binding: MerchantPinEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToLayout(viewmodel)
    }

    private fun bindToLayout(viewModel: MerchantCreatePinViewModel) {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.merchant_pin_entry
        )

        binding.run {
            lifecycleOwner = this@MerchantCreatePinActivity
            pinEntry = viewModel.pinEntry
            auxButtons = AuxButtons.Default
            // Combines a dummy adapter with a loading adapter that follows
            // pinEntry.loadingViewModel.
            loadingSpinnerAdapter = CompoundRecyclerViewAdapter(
                dummyAdapter(this@MerchantCreatePinActivity),
                loadingAdapter(viewModel.pinEntry.loadingViewModel, this@MerchantCreatePinActivity)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after creation, so coming back to the screen puts focus
        // on the invisible PIN field again.
        binding.enterPinInvisInput.requestFocus()
    }
}
