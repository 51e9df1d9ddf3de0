/*
 * Hosts a screen that pairs a Compose UI with a barcode view that decodes continuously and accepts
 * only QR codes, and it passes each decoded text to the view model. onCreate tracks an analytics
 * event and builds the view model from the account session's beneficiary repository. It then
 * inflates the data-binding layout, creates the ScanManager and forces full screen brightness. The
 * lifecycle callbacks pause and restart the scanner and restore system brightness when paused. On
 * resume, brightness is raised again only while the view model's current navigation value is an
 * SnCreator.
 */
package com.privolor.business.b2b

import android.os.Bundle
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.b_2
import androidx.lifecycle.g

import apputil.Apps

import b2bui.B2BEventObserver
import b2bui.B2BScreen
import b2bui.B2BViewModel
import b2bui.B2BViewModelFactory
import b2bui.SnCreator
import b2bui.TgCreator

import binder.BindingUtil

import com.journeyapps.barcodescanner.BarcodeCallback
import com.privolor.business.R

import common.AppScreen
import common.BaseActivity
import common.ScanManager

import databinding.B2bBinding

import di.ScannerConfig

import java.util.Arrays

import jobs.Jobs

import scan.ScanIntentBuilder

import systembars.AcceptedCreator
import systembars.DarkModeCheck
import systembars.SystemBars

@AppScreen
class B2BActivity : BaseActivity() {
    var binding: B2bBinding? = null
    var scanner: ScanManager? = null

    /**
     * The lazy value is read once in onCreate and cast to ScannerConfig when the ScanManager is
     * built.
     */
    val scannerConfig = lazy(g(this, 19))
    lateinit var viewModel: B2BViewModel

    /**
     * Results with null text are ignored, and so are results that arrive while the binding field
     * is null, meaning before onCreate stores it or after onDestroy clears it.
     */
    val barcodeCallback = BarcodeCallback { result ->
        result.text?.let {
            binding?.let { b -> viewModel.onQRCode(it) }
        }
    }

    /**
     * The view is paused and then resumed to restart the camera preview before continuous decoding
     * is re-registered, and the torch is set again from the view model's torchOn value after the
     * restart.
     */
    fun resetScanner() {
        binding?.barcodeView?.pause()
        binding?.barcodeView?.resume()
        binding?.barcodeView?.decodeContinuous(barcodeCallback)
        binding?.barcodeView?.setTorch(
            viewModel.torchOn.value
        )
        scanner?.resume()
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        // Edge-to-edge system bars
        val detectDarkMode = DarkModeCheck.DEFAULT
        // System bars are configured before super.onCreate, ahead of any content being set.
        SystemBars.enable(
            this,
            AcceptedCreator(0, 0, 1, detectDarkMode),
            AcceptedCreator(0, SystemBars.defaultLightScrim, 1, detectDarkMode)
        )
        super.onCreate(savedInstanceState)
        val analytics = Apps.merchantApp(this)
            .analytics()

        analytics.track(
            "B2B opened",
            null
        )

        // Without an account session, onCreate returns after the "B2B opened" event is tracked,
        // before the view model, layout or scanner exist.
        val beneficiary = accountSession() ?: return

        val beneficiaryRepository = beneficiary.beneficiaryRepository()

        val viewModelFactory = B2BViewModelFactory(
            beneficiaryRepository,
            analytics,
            this
        )

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[B2BViewModel::class]

        viewModel.events.observe(
            this,
            B2BEventObserver(this)
        )

        // The binding goes into the field only after the scanner is built, so barcode results
        // reaching the callback before then are dropped.
        val binding: B2bBinding = BindingUtil.setContentView(
            this,
            R.layout.b2b
        )

        binding.setLifecycleOwner(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.composeView.setContent {
            B2BScreen(
                viewModel,
                this
            )
        }

        scanner = ScanManager(
            this,
            binding.barcodeView,
            scannerConfig.value as ScannerConfig
        )
        this.binding = binding
        // The scan intent limits formats to QR_CODE, and savedInstanceState is passed so the
        // scanner can read back state such as the orientation lock written in onSaveInstanceState.
        this.scanner?.initializeFromIntent(
            ScanIntentBuilder(this).let { builder ->
                builder.captureActivity = B2BActivity::class.java
                builder.desiredFormats = Arrays.asList("QR_CODE")
                builder.createScanIntent()
            },
            savedInstanceState
        )

        Jobs.launch(c(), null, b_2(this, 19), 3)

        // Set screen brightness to full for QR code scanning
        val layoutParams = window.attributes
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        window.attributes = layoutParams
    }

    override fun onDestroy() {
        super.onDestroy()

        // The scanner is marked destroyed, its inactivity timer is cancelled and every queued
        // handler message is removed, so no scanner callback runs after teardown.
        binding = null
        scanner?.let {
            it.destroyed = true
            it.inactivityTimer.cancel()
            it.handler.removeCallbacksAndMessages(null)
        }
        scanner = null
    }

    override fun onPause() {
        super.onPause()

        scanner?.let {
            it.inactivityTimer.cancel()
            // pauseAndWait blocks until the camera is closed before the activity continues
            // pausing.
            it.barcodeView.pauseAndWait()
        }

        // Set screen brightness back to system default
        val layoutParams = window.attributes
        // System brightness comes back here; onResume only raises it again for an SnCreator
        // screen.
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window.attributes = layoutParams
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        scanner?.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The scanner restarts only while navigation is on a TgCreator; on any other screen it
        // stays paused from onPause.
        if (viewModel.navigation.current.value is TgCreator ) {
            resetScanner()
        }

        // Set screen brightness to maximum for QR code scanning
        if (viewModel.navigation.current.value is SnCreator) {
            val layoutParams = window.attributes
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = layoutParams
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The orientation lock is saved only when a scanner exists.
        scanner?.let {
            outState.putInt(
                "SAVED_ORIENTATION_LOCK",
                it.orientationLock
            )
        }
    }
}
