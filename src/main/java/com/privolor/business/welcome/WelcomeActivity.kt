/*
 * Shows the welcome screen without asking for merchant data. The resolved country picks which
 * fee-notice image is used. A WelcomeViewModel's state is observed by a WelcomeObserver, and the
 * content gets the activity and the chosen FeeNotice.
 */
package com.privolor.business.welcome

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.ComposeActivity
import base.CountryResolver
import base.SnCreator
import base.setContent
import com.google.android.gms.internal.measurement.g4_2
import com.privolor.business.R
import welcomescreen.FeeNotice
import welcomescreen.WelcomeObserver
import welcomescreen.WelcomeViewModel
import welcomescreen.WelcomeViewModelFactory

class WelcomeActivity : ComposeActivity() {

    private lateinit var viewModel : WelcomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        val country = CountryResolver(this, false).resolve()
        // For example, when resolve() returns SnCreator.GM the notice uses welcome_fee_notice_gm.
        // Any other result uses welcome_fee_notice.
        val feeNotice = if (country == SnCreator.GM) {
            FeeNotice(R.drawable.welcome_fee_notice_gm)
        } else {
            FeeNotice(R.drawable.welcome_fee_notice)
        }

        // Inside apply, this is the view model, so the lifecycle owner and the observer's argument
        // must be named as this@WelcomeActivity.
        val vm = ViewModelProvider(this, WelcomeViewModelFactory())[WelcomeViewModel::class.java].apply {
            state.observe(this@WelcomeActivity, WelcomeObserver(this@WelcomeActivity))
        }
        viewModel = vm

        setContent {
            WelcomeContent(this, feeNotice)
        }
    }
}
