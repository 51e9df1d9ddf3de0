/*
 * Shows the merchant security settings screen. It builds the view model through a factory, routes
 * the model's events to the activity's result dispatcher, and binds the layout to the model.
 */
package com.privolor.business

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import screens.SecuritySettingsViewModel
import screens.SecuritySettingsViewModelFactory

import databinding.CorporateNumberTypeUnknownCreator

import base.ScreenAnnotation
import base.BaseActivity

import binding.BindingUtils

@ScreenAnnotation
class SecuritySettingsActivity: BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val factory = SecuritySettingsViewModelFactory(this)
    val model = ViewModelProvider(this, factory).get(SecuritySettingsViewModel::class)
    model.events.observe(this, resultDispatcher)

    val view = BindingUtils.setContentView(
      this,
      R.layout.merchant_security_settings
    ) as CorporateNumberTypeUnknownCreator
    // Setting the lifecycle owner lets the binding react to live data exposed by the view model.
    view.lifecycleOwner = this
    view.viewModel = model
  }
}
