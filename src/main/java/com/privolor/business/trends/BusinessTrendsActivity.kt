/*
 * Shows the business trends screen. The view model is built from both the app component and the
 * located app object. Its state goes to stateObserver, and the screen's content is the view
 * model's own BusinessTrends composable.
 */
package com.privolor.business.trends

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.ActivityMarker
import base.BaseActivity
import base.setThemedContent
import com.google.android.gms.internal.measurement.g4_2
import locator.MerchantAppLocator
import trendsui.BusinessTrendsViewModel
import trendsui.BusinessTrendsViewModelFactory

@ActivityMarker
class BusinessTrendsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        val app = MerchantAppLocator[this]
        // Returning here leaves the activity blank, with no view model.
        val appComponent = appComponent() ?: return
        val viewModel = ViewModelProvider(this, BusinessTrendsViewModelFactory(appComponent, app)).get(BusinessTrendsViewModel::class)

        viewModel.state.observe(this, stateObserver)

        setThemedContent(this) {
            viewModel.BusinessTrends()
        }
    }
}
