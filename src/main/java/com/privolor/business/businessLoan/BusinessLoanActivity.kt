/*
 * Hosts the business loan screen. After super.onCreate it reads start parameters, builds a
 * BusinessLoanViewModel through a factory given those parameters, the activity and an
 * ActivityObserver, sends the model's navigation events to BusinessLoanEventObserver, and sets
 * composed screen content. The launcher fields are registered at construction, before onCreate
 * runs.
 */
package com.privolor.business.businessLoan

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import b7.ResultContract
import c0.ResultHandler
import com.google.android.gms.internal.measurement.g4_2
import fl.BusinessLoanActions
import fl.BusinessLoanViewModelFactory
import g5.ActivityHelper
import oo.ActivityExtensions
import oo.ActivityObserver
import oo.BaseActivity

class BusinessLoanActivity : BaseActivity() {
    /**
     * Assigned in onCreate only when start parameters exist; reading it or viewModel otherwise
     * throws, as both are lateinit.
     */
    lateinit var analyticsHelper: ActivityHelper
    lateinit var viewModel: BusinessLoanViewModel

    /**
     * Each launcher takes BusinessLoanActions with its own index (0, 1, 2), and the screen content
     * uses index 3.
     */
    val headerView = ActivityExtensions.registerLauncher(this, BusinessLoanActions(this, 0))

    val contentView = ActivityExtensions.registerLauncher(this, BusinessLoanActions(this, 1))

    val resultLauncher = w(ResultHandler(this, 6), ResultContract(4))

    val toolbarView = ActivityExtensions.registerLauncher(this, BusinessLoanActions(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)

        super.onCreate(savedInstanceState)

        // With no start parameters onCreate stops here, so no view model, observer or content is
        // set up.
        val startParams = readStartParams() ?: return

        analyticsHelper = ActivityHelper(this)

        val businessLoanObserver = ActivityObserver(this)
        val model = ViewModelProvider(
            this,
            BusinessLoanViewModelFactory(startParams, this, businessLoanObserver),
        )[BusinessLoanViewModel::class]

        model.navigationEvents.observe(this, BusinessLoanEventObserver(this))
        viewModel = model

        ActivityExtensions.setScreenContent(
            this,
            x2.b_2(961231596, BusinessLoanActions(this, 3), true),
        )
    }
}
