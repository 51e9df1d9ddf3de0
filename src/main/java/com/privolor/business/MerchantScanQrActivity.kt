/*
 * Runs a merchant's camera QR scanner, where the text of each decoded code goes to the view model,
 * which performs a charge and shows the result. The view model is built from the intent's params,
 * or from fake params when the app is fake. It gets the inner Actions so it can call back to
 * signal success, restart scanning, or switch torch and camera. Torch and camera choices come from
 * a local settings repository and take effect when the scanner view is paused and resumed.
 * Lifecycle, permission and saved-state events are forwarded to the capture manager, which
 * onCreate must create first.
 */
package com.privolor.business

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeView
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.WaveBarcodeCaptureManager
import com.privolor.business.databinding.MerchantScanQrCodeBinding

class MerchantScanQrActivity : TypedWaveActivity<MerchantScanQrParams, UNIT>() {

    private lateinit var viewModel: MerchantScanQrViewModel
    private lateinit var barcodeScannerView: BarcodeView
    private lateinit var captureManager: WaveBarcodeCaptureManager

    /**
     * Built on first use; it supplies the stored torch and camera preferences that are used at
     * setup and changed by the toggles.
     */
    private val qrScanSettingsRepository: LocalStorageQrSettingsRepository by lazy {
        LocalStorageQrSettingsRepository(this)
    }

    inner class Actions : TypedWaveActivity<MerchantScanQrParams, UNIT>.TypedActions(),
        MerchantScanQrActions {
        /**
         * Success feedback is a 500 ms vibration and the default notification sound, then the tick
         * view fading from transparent to opaque over 250 ms. Each part has its own try/catch, so
         * a failed sound still lets the tick appear, and failures are only logged.
         */
        override fun notifySuccess() {
            // vibrate + play sound
            try {
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(500)

                val mediaPlayer: MediaPlayer = MediaPlayer.create(
                    this@MerchantScanQrActivity,
                    Settings.System.DEFAULT_NOTIFICATION_URI
                )
                // Nothing else keeps the player, so it is released here once the sound has
                // finished playing.
                mediaPlayer.setOnCompletionListener { it.release() }
                mediaPlayer.start()
            } catch (e: Exception) {
                if (Log.isLoggable("Backend", Log.INFO)) {
                    Log.println(Log.INFO, "Backend", "Failed to get MediaPlayer to play notification ${e.message}")
                }
            }

            // display green tick
            try {
                val view = findViewById<View>(R.id.tx_complete_toast)
                view.visibility = View.VISIBLE
                // Resetting to 0 makes each success fade in from invisible, even if an earlier
                // success left the tick fully shown.
                view.alpha = 0f
                view.animate().alpha(1f).setDuration(250).setListener(null)
            } catch (e: Exception) {
                if (Log.isLoggable("Backend", Log.INFO)) {
                    Log.println(Log.INFO, "Backend", "Failed to draw green tick u_u ${e.message}")
                }
            }
        }

        /**
         * decodeSingle stops after one result, so the view model has to call this before the next
         * code can be read.
         */
        override fun resumeScanning() {
            barcodeScannerView.resume()
            barcodeScannerView.decodeSingle(callback)
        }

        override fun toggleFlashlight() {
            // Whatever toggleTorch returns becomes the view's torch state.
            barcodeScannerView.setTorch(qrScanSettingsRepository.toggleTorch())
            resetCamera()
        }

        override fun toggleFlip() {
            // A new camera id only applies once the camera is reopened, which is why resetCamera
            // follows.
            barcodeScannerView.cameraSettings.requestedCameraId =
                qrScanSettingsRepository.flipCamera()
            resetCamera()
        }

        /**
         * Pausing then resuming closes and reopens the camera so that changed settings take
         * effect.
         */
        private fun resetCamera() {
            barcodeScannerView.pause()
            barcodeScannerView.resume()
        }
    }

    /**
     * Runs once for each decodeSingle call and passes the raw scanned text to the view model
     * unparsed.
     */
    private val callback: BarcodeCallback = BarcodeCallback { result ->
        val fullResponse = result.text
        viewModel.performChargeAndDisplayResult(fullResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val waveApp = WaveApp.get(this)
        val repository = waveApp.repository

        // The factory only runs when no view model exists yet for this activity, so after a
        // recreation the existing one is reused and the intent is not read again.
        val viewModel: MerchantScanQrViewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // If the extra is absent, fake params are used only in a fake app;
                        // otherwise creation throws, naming this activity.
                        val params = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras") ?: if (waveApp.isFake) {
                            getFakeParams(waveApp.fakeRepository)
                        } else throw Exception("${this@MerchantScanQrActivity.javaClass.name} invoked with no params")
                        return MerchantScanQrViewModel(
                            repository,
                            params as MerchantScanQrParams
                        ) as T
                    }
                }
            ).get(MerchantScanQrViewModel::class.java)
        // This runs on every onCreate so the view model calls back into the current activity
        // instance.
        viewModel.actions.setup(this, Actions())
        viewModel.displayFlipCamera.postValue(qrScanSettingsRepository.supportsMultipleCameras)
        // This sets the content view, so the barcode_view lookup below has to come after it.
        bindToLayout(viewModel)
        this.viewModel = viewModel

        barcodeScannerView = findViewById(R.id.barcode_view)
        captureManager = WaveBarcodeCaptureManager(this, barcodeScannerView)

        barcodeScannerView.decodeSingle(callback)

        // The integrator only builds a scan intent that carries the QR format, free orientation,
        // and the preferred camera and torch, which the capture manager reads. No scan is launched
        // here.
        val integrator = IntentIntegrator(this)
        integrator.setCaptureActivity(MerchantScanQrActivity::class.java)
        integrator.setOrientationLocked(false)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        integrator.setCameraId(qrScanSettingsRepository.preferredCamera)
        integrator.setTorchEnabled(qrScanSettingsRepository.preferredTorch)

        captureManager.initializeFromIntent(integrator.createScanIntent(), savedInstanceState)
    }

    private fun bindToLayout(viewModel: MerchantScanQrViewModel) {
        val bind: MerchantScanQrCodeBinding =
            DataBindingUtil.setContentView(
                this, R.layout.merchant_scan_qr_code
            )
        bind.viewModel = viewModel
        bind.lifecycleOwner = this
        bindFullscreenLoadingIndicator(viewModel.loading)
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses go to the scanner view first, and only unhandled ones reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
