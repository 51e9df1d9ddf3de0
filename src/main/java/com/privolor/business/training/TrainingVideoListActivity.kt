/*
 * Opens the training video list. onCreate logs a "video list opened" analytics event, builds a
 * TrainingVideoListViewModel from the app component's scope, sends its state to stateObserver and
 * renders TrainingVideoListContent.
 */
package com.privolor.business.training

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import base.setThemedContent
import com.google.android.gms.internal.measurement.g4_2
import locator.MerchantAppLocator
import trainingui.TrainingVideoListContent
import trainingui.TrainingVideoListViewModel
import trainingui.TrainingVideoListViewModelFactory

class TrainingVideoListActivity : BaseActivity() {

    lateinit var viewModel: TrainingVideoListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        // This event is tracked before the app component check, so it is recorded even when
        // onCreate returns early with no content.
        MerchantAppLocator[this].analytics().track("video list opened", null)

        val appComponent = appComponent() ?: return

        viewModel = ViewModelProvider(this, TrainingVideoListViewModelFactory(appComponent.scope()))
                .get(TrainingVideoListViewModel::class)

        viewModel.state.observe(this, stateObserver)

        setThemedContent(this) {
            TrainingVideoListContent(this@TrainingVideoListActivity)
        }
    }
}
