/*
 * Shows the linked accounts screen. After super.onCreate it reads start parameters, builds a
 * LinkedAccountsViewModel through a factory given those parameters and this activity, routes
 * navigation events to the inherited navigationHandler, and sets composed content wrapping the
 * model.
 */
package com.privolor.business.linkedaccounts

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import br.ComposableContent
import com.google.android.gms.internal.measurement.g4_2
import ll.LinkedAccountsViewModel
import ll.LinkedAccountsViewModelFactory
import oo.ActivityExtensions
import oo.ActivityMarker
import oo.BaseActivity

@ActivityMarker
class LinkedAccountsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        // If readStartParams yields null, the method returns right after this call, leaving no
        // content on screen.
        super.onCreate(savedInstanceState)
        // Retrieve initial state
        val stateWrapper = readStartParams() ?: return
        // Initialize ViewModel
        val viewModel = ViewModelProvider(
            this,
            LinkedAccountsViewModelFactory(stateWrapper, this),
        )[LinkedAccountsViewModel::class]
        // Observing with this activity as owner binds event delivery to its lifecycle.
        viewModel.navigationEvents.observe(this, navigationHandler)
        val content = ComposableContent(viewModel, 24)
        ActivityExtensions.setScreenContent(this, x2.b_2(1742056765, content, true))
    }
}
