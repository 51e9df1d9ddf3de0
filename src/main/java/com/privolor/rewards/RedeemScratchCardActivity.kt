/*
 * Sets up the scratch card redemption screen: reads the session and typed params, builds a rewards
 * component for the account, gets a view model through it, routes view model events and back
 * presses, then sets composed content bound to that view model.
 */
package com.privolor.rewards

import actions.ViewModelAction
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ActivityExtensions
import app.BaseActivity
import com.google.android.gms.internal.measurement.g4_2
import composeui.ComposableLambda
import navigation.BackHandlers
import rewardsui.RedeemScratchCardContent
import rewardsui.RedeemScratchCardViewModelFactory
import rewardsui.RewardsComponentFactory

class RedeemScratchCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)
        // Without a session, onCreate returns early and leaves the screen with no content.
        val applicationCallback = sessionOrNull() ?: return
        val params = intent.getParcelableExtra<RedeemScratchCardParams>("com.privolor.typeSafeExtras")
            ?: throw Exception("${RedeemScratchCardActivity::class.java.name} invoked with no params")

        val application = this.application
        val appComponent = RewardsComponentFactory.create(application, applicationCallback.account())
        // ViewModelProvider reuses this activity's existing instance across configuration changes,
        // so the factory runs only when none exists.
        val viewModel =
            ViewModelProvider(this, RedeemScratchCardViewModelFactory(component = appComponent, params, activity = this))
                .get(RedeemScratchCardViewModel::class)

        viewModel.events.observe(this, eventObserver)

        BackHandlers.addCallback(backPressedDispatcher(), this, ViewModelAction(viewModel, 29), 2)

        val composable = RedeemScratchCardContent(viewModel, 0)

        ActivityExtensions.setScreenContent(this, ComposableLambda(13572232, composable, true))
    }
}
