/*
 * Shows the surrogate ID-number screen. A SurrogateIdNumberViewModel built by
 * IdNumberViewModelFactory feeds both an IdNumberObserver for its events and the Compose
 * IdNumberContent, which gets it through the binding field.
 */
package com.privolor.business.surrogateLogin

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.g4_2
import common.ActivityUtils
import common.BaseActivity
import surrogate.IdNumberContent
import surrogate.IdNumberObserver
import surrogate.IdNumberViewModelFactory
import surrogate.SurrogateIdNumberViewModel

class SurrogateIdNumberActivity : BaseActivity() {

    private lateinit var binding: SurrogateIdNumberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)
        // On recreation, ViewModelProvider hands back the stored view model, so the factory runs
        // only when none exists yet.
        val viewModel =
            ViewModelProvider(
                this,
                IdNumberViewModelFactory(this)
            )[SurrogateIdNumberViewModel::class]

        viewModel.events.observe(this, IdNumberObserver(this))

        binding = viewModel
        ActivityUtils.setComposeContent(this) {
            IdNumberContent(binding = binding, activity = this)
        }
    }

}
