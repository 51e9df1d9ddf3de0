/*
 * Shows a notice screen driven by parameters passed as a parcelable intent extra. onCreate builds
 * the notice view model from the holder's component, sends its events to the result dispatcher,
 * then inflates and binds the layout. A back press reports a navigation result only when a
 * navigation icon is set, and never calls the base back handling.
 */
package com.privolor.business

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.ViewModelProvider

import shared.NoticeAction
import screens.NoticeViewModel
import screens.NoticeViewModelFactory

import databinding.CountryUnknownCreator

import base.BaseActivity
import base.ResultDispatchers

import binding.BindingUtils

class WaveNoticeActivity: BaseActivity() {
  override fun onBackPressed() {
    val params = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
      ?: throw Exception("${WaveNoticeActivity::class.java.name} invoked with no params")
    // Back is only reported as a navigation result when the notice shows a navigation icon.
    if ((params as WaveNoticeParams).navIconRes != null) {
      val result = WaveNoticeResult(NoticeAction.NAVIGATION)
      ResultDispatchers.deliverResult(resultDispatcher.host, result)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without a component, creation stops here and no content view is set.
    val cc = componentHolder?.component ?: return
    val factory = NoticeViewModelFactory(cc, this)
    val model = ViewModelProvider(this, factory).get(NoticeViewModel::class)
    model.events.observe(this, resultDispatcher)

    val view = BindingUtils.inflate(layoutInflater, R.layout.wave_notice, null, false) as CountryUnknownCreator
    view.lifecycleOwner = this
    view.viewModel = model
    setContentView(view.root)
  }
}
