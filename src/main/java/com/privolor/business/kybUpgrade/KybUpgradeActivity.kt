/*
 * Shows the KYB upgrade screen. After super.onCreate it reads start parameters, builds a
 * KybUpgradeViewModel from them through its factory, routes the model's navigation events to the
 * inherited navigationHandler, and sets composed content that wraps the model.
 */
package com.privolor.business.kybUpgrade

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import br.ComposableContent
import com.google.android.gms.internal.measurement.g4_2
import kl.KybUpgradeViewModel
import kl.KybUpgradeViewModelFactory
import oo.ActivityExtensions
import oo.BaseActivity

class KybUpgradeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)
        // Retrieve initial state
        val stateWrapper = readStartParams() ?: return
        // Initialize viewModel
        val viewModel = ViewModelProvider(
            this,
            KybUpgradeViewModelFactory(stateWrapper),
        )[KybUpgradeViewModel::class]
        // Observing with this activity as owner ties event delivery to the activity's lifecycle.
        viewModel.navigationEvents.observe(this, navigationHandler)
        val content = ComposableContent(viewModel, 17)
        ActivityExtensions.setScreenContent(this, x2.b_2(-362283852, content, true))
    }
}
