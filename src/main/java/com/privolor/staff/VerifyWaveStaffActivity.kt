/*
 * Hosts the staff wave verification screen: onCreate gets a VerifyWaveStaffViewModel from its
 * factory and sends its events to the base activity's observer. It then sets content wrapping
 * VerifyWaveStaffContent and applies the secure-screen setting to the window.
 */
package com.privolor.staff

import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.internal.measurement.g4_2

import lo.VerifyWaveStaffContent
import lo.VerifyWaveStaffViewModel
import lo.VerifyWaveStaffViewModelFactory

import oo.ActivityHelper
import oo.AppConfig
import oo.BaseActivity

import x2.ComposableLambda

class VerifyWaveStaffActivity : BaseActivity() {
    lateinit var viewModel: VerifyWaveStaffViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it comes ahead of any base class setup.
        g4_2.p(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, VerifyWaveStaffViewModelFactory(this)).get(
            VerifyWaveStaffViewModel::class
        ).apply {
            events.observe(this@VerifyWaveStaffActivity, this@VerifyWaveStaffActivity.observer)
        }
        ActivityHelper.setContent(
            this,
            ComposableLambda(1650559748, VerifyWaveStaffContent(this, 0), true)
        )
        val appContext: Context = AppConfig.appContext
        // FLAG_SECURE keeps the window out of screenshots; this code only adds it and never clears
        // it.
        if (ActivityHelper.getSettings(this).secureScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    companion object {
        const val INITIAL_FLAGS = 0
    }
}
