/*
 * Opens the scratch card referral screen from typed intent params. It gets a BjCreator view model
 * through a VoiceCreator factory, routes its events to a CorporateNumberTypeUnknownCreator bound
 * to this activity, and sets composed content built from the params and the view model. An
 * analytics event is recorded on each start.
 */
package com.privolor.rewards

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ActivityExtensions
import app.AppGlobals
import app.BaseActivity
import com.google.android.gms.internal.measurement.g4_2
import composeui.ComposableLambda
import rewardsui.BjCreator
import rewardsui.CorporateNumberTypeCompanion
import rewardsui.CorporateNumberTypeUnknownCreator
import rewardsui.VoiceCreator
import tracking.AnalyticsEvent

class ScratchCardReferralsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)
        // Launching without the extra throws instead of showing an empty screen.
        val params = intent.getParcelableExtra<ScratchCardReferralsActivityParams>("com.privolor.typeSafeExtras")
            ?: throw Exception("${ScratchCardReferralsActivity::class.java.name} invoked with no params")

        val viewModel =
            ViewModelProvider(this, VoiceCreator(this))
                .get(BjCreator::class)

        viewModel.events.observe(this, CorporateNumberTypeUnknownCreator(this))

        val composable = CorporateNumberTypeCompanion(params, viewModel, activity = this, 0)

        ActivityExtensions.setScreenContent(this, ComposableLambda(-2123447994, composable, true))
    }

    override fun onStart() {
        super.onStart()
        val appContext: Context = AppGlobals.context
        // The event is tracked in onStart rather than onCreate, so coming back to the screen from
        // the background logs it again.
        ActivityExtensions.appComponent(this).analytics().track(AnalyticsEvent("scratch card referral screen opened"))
    }
}
