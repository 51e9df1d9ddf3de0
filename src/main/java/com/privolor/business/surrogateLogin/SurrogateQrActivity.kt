/*
 * Runs the surrogate QR login scanner. onCreate sets edge-to-edge bar styles and builds
 * SurrogateQrViewModel from the app component's surrogateLoginRepository. It then inflates a
 * layout whose compose view draws the QR content, and wires a QrCaptureManager to the barcode view
 * with a QR-only scan intent. Each resume re-arms a single decode, which sends the decoded text to
 * sideEffects.onDecode, and restores the torch from the view model. Permission results, pause and
 * destroy are forwarded to the capture manager.
 */
package com.privolor.business.surrogateLogin

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import barcode.BarcodeConfig
import bindings.SurrogateQrBinding
import bindingutil.BindingLoader
import com.journeyapps.barcodescanner.BarcodeCallback
import com.privolor.business.MerchantApp
import com.privolor.business.R
import common.ActivityUtils
import common.BaseActivity
import common.QrCaptureManager
import common.showCameraHint
import edgetoedge.BarStyle
import edgetoedge.EdgeToEdgeSupport
import flags.RuntimeFlags
import kotlinx.coroutines.launch
import scanner.ScanOptionsBuilder
import surrogate.QrContentFactory
import surrogate.QrStateObserver
import surrogate.SurrogateQrViewModel
import surrogate.SurrogateQrViewModelFactory
import java.util.Arrays

class SurrogateQrActivity : BaseActivity() {
    private lateinit var binding: SurrogateQrBinding
    private val lazyConfig = lazy { BarcodeConfig(this) }
    private lateinit var captureManager: QrCaptureManager
    private lateinit var viewmodel: SurrogateQrViewModel

    /**
     * Reads the viewmodel field only when a code is decoded. Decoding starts in onResume, after
     * onCreate has set that field.
     */
    private val barcodeCallback: BarcodeCallback =
        BarcodeCallback { result ->
            viewmodel.sideEffects.onDecode(result.text)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both system bars share the same dark mode detection
        val detectDarkMode: (Resources) -> Boolean = { false }
        // The status bar gets 0 where the navigation bar gets the default scrim. Both use the
        // shared detector, which always returns false.
        val statusBarStyle = BarStyle(0, 0, 1, detectDarkMode)
        val scrim = EdgeToEdgeSupport.defaultScrim
        EdgeToEdgeSupport.enable(this, statusBarStyle, BarStyle(0, scrim, 1, detectDarkMode))
        super.onCreate(savedInstanceState)
        val session = ActivityUtils.getApp(this).component()
        val factory = SurrogateQrViewModelFactory(session.surrogateLoginRepository)
        val viewModel =
            ViewModelProvider(this, factory)[SurrogateQrViewModel::class]

        viewModel.events.observe(this, QrStateObserver(this))

        this.binding =
            BindingLoader.inflateContentView(this, R.layout.surrogate_qr)
        binding.setLifecycleOwner(this)
        binding.composeView.setContent {
            QrContentFactory(viewModel, this).create()
        }
        observeCommonEvents(viewModel.commonEvents)
        this.viewmodel = viewModel

        val barcodeView = binding.barcodeView
        val config = lazyConfig.value
        captureManager = QrCaptureManager(this, barcodeView, config)
        // The scan intent names this activity as the capture screen and limits decoding to
        // QR_CODE. initializeFromIntent also receives savedInstanceState.
        val params = ScanOptionsBuilder(this).apply {
            captureActivity = SurrogateQrActivity::class.java
            decodeFormats = Arrays.asList("QR_CODE")
        }.createScanIntent()
        captureManager.initializeFromIntent(params, savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        captureManager.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Clearing and preparing before decodeSingle means each return to the screen sets up a
        // fresh single decode.
        binding.barcodeView.clear()
        binding.barcodeView.prepare()
        binding.barcodeView.decodeSingle(barcodeCallback)
        binding.barcodeView.setTorch(viewmodel.torch.enabled.value)
        captureManager.onResume()
        // The hint needs scannerMode 1 and the runtime flag. Each qualifying resume launches a new
        // coroutine in lifecycleScope, which is cancelled when the activity is destroyed.
        val shouldShowCameraHint = (ActivityUtils.getApp(this) as MerchantApp).scannerMode == 1
        if (shouldShowCameraHint && RuntimeFlags.cameraHintEnabled.get()) lifecycleScope.launch {
            showCameraHint(this@SurrogateQrActivity)
        }
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }
}
