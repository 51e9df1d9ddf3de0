/*
 * Opens the scratch-card rewards screen. It reads typed launch params from the intent and builds a
 * ScratchCardRewardsViewModel through the CountryCompanion factory. It then gives that view model,
 * the display flags and one shared CountryProvider to CmCreator, which ScreenHost installs as the
 * content. View model events go to navigationObserver, observed under the activity's lifecycle.
 */
package com.privolor.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.g4_2
import common.BaseActivity
import common.ScreenHost
import country.CountryProvider
import rewardsui.CmCreator
import rewardsui.CountryCompanion
import rewardsui.ManagersFactory
import rewardsui.ScratchCardRewardsViewModel

class ScratchCardRewardsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)
        // With no session the method returns right after super.onCreate, so no view model is
        // created and no screen content is set.
        val module = getSession() ?: return

        // Launch params are required; each flag falls back to its default when they are of another type
        val params =
            (
                intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
                    ?: throw Exception(ScratchCardRewardsActivity::class.java.name + " invoked with no params")
            ) as? ScratchCardRewardsParams
        // Of these defaults, only showRewardsPathContent is true. A missing extra throws instead,
        // so the defaults apply only when the params are of another type.
        val showRewardsPathContent = params?.showRewardsPathContent ?: true
        val hideTotalRewards = params?.hideTotalRewards ?: false
        val showTopBarTitle = params?.showTopBarTitle ?: false
        val useBusinessParallaxBackground = params?.useBusinessParallaxBackground ?: false
        val showRulesTextOnHelpButton = params?.showRulesTextOnHelpButton ?: false
        val showRewardsPathInstructionsOnly = params?.showRewardsPathInstructionsOnly ?: false
        val country = CountryProvider(this)
        val managers = ManagersFactory.create(application, module.component())
        // Only two flags reach the view model. The androidx provider keeps one instance across
        // configuration changes and runs the factory only when none exists yet, so a recreated
        // activity keeps the flags it was first built with.
        val viewModel =
            ViewModelProvider(
                this,
                CountryCompanion(
                    managers,
                    this,
                    country,
                    showRewardsPathInstructionsOnly,
                    useBusinessParallaxBackground,
                ),
            )[ScratchCardRewardsViewModel::class]
        viewModel.events.observe(this, navigationObserver)
        ScreenHost.setScreen(
            this,
            CmCreator(
                viewModel = viewModel,
                activity = this,
                showRewardsPathContent = showRewardsPathContent,
                hideTotalRewards = hideTotalRewards,
                showTopBarTitle = showTopBarTitle,
                useBusinessParallaxBackground = useBusinessParallaxBackground,
                showRulesTextOnHelpButton = showRulesTextOnHelpButton,
                country = country,
            ),
        )
    }
}
