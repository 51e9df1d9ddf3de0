/*
 * Hosts the merchant authorization screen. Once a session exists, it builds a
 * MerchantAuthorizationViewModel from that session, routes the view model's events to the
 * inherited eventObserver, and renders MerchantAuthorizationUi bound to that view model.
 */
package com.privolor.business.merchantAuthorization

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.g4_2
import mk.Session
import oo.BaseActivity
import oo.ScreenAnnotation
import oo.setContentWithFlow
import ol.MerchantAuthorizationViewModel
import ol.MerchantAuthorizationViewModelFactory

@ScreenAnnotation
class MerchantAuthorizationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)
        // With no session the method returns right after super.onCreate, so no view model or
        // content is created.
        val session: Session = session ?: return

        val viewModel =
            ViewModelProvider(
                this,
                MerchantAuthorizationViewModelFactory(session, this),
            )[MerchantAuthorizationViewModel::class]

        viewModel.events.observe(this, eventObserver)
        setContentWithFlow(this) {
            MerchantAuthorizationUi(viewModel)
        }
    }
}
