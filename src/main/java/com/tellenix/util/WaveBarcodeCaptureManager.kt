package com.tellenix.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.DecodeHintType
import com.google.zxing.client.android.DecodeFormatManager
import com.google.zxing.client.android.Intents
import com.google.zxing.client.android.R
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Runs a BarcodeView through its activity's life, as zxing's CaptureManager does for a
 * DecoratedBarcodeView: it takes the scan settings of a zxing scan intent, asks for the camera
 * permission, opens and closes the camera with the activity, and on a camera failure tells the
 * user and closes the activity.
 */
class WaveBarcodeCaptureManager(private val activity: Activity, private val barcodeView: BarcodeView) {
    private var askedPermission = false
    private var destroyed = false

    init {
        barcodeView.addStateListener(object : CameraPreview.StateListener {
            override fun previewSized() {}
            override fun previewStarted() {}
            override fun previewStopped() {}
            override fun cameraClosed() {}
            override fun cameraError(error: Exception) = showErrorAndFinish()
        })
    }

    /**
     * Reads the formats, character set, camera and torch of the scan, and locks the orientation
     * unless the intent says otherwise. A saved state tells whether the camera permission was
     * asked for already, so that a recreated activity does not ask again.
     */
    fun initializeFromIntent(intent: Intent?, savedInstanceState: Bundle?) {
        askedPermission = savedInstanceState?.getBoolean(SAVED_ASKED_PERMISSION) ?: false
        intent ?: return
        if (intent.getBooleanExtra(Intents.Scan.ORIENTATION_LOCKED, true)) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        val hints = mutableMapOf<DecodeHintType, Any>()
        intent.getStringExtra(Intents.Scan.CHARACTER_SET)?.let { hints[DecodeHintType.CHARACTER_SET] = it }
        barcodeView.decoderFactory = DefaultDecoderFactory(DecodeFormatManager.parseDecodeFormats(intent), hints, null, 0)
        if (intent.hasExtra(Intents.Scan.CAMERA_ID)) {
            val cameraId = intent.getIntExtra(Intents.Scan.CAMERA_ID, -1)
            if (cameraId >= 0) barcodeView.cameraSettings.requestedCameraId = cameraId
        }
        if (intent.getBooleanExtra(Intents.Scan.TORCH_ENABLED, false)) barcodeView.setTorch(true)
    }

    /**
     * Opens the camera, or first asks for the permission to (once).
     */
    fun onResume() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume()
        } else if (!askedPermission) {
            askedPermission = true
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        }
    }

    /**
     * A granted permission opens the camera; without it there is nothing to scan with.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode != CAMERA_PERMISSION_REQUEST) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume()
        } else {
            activity.finish()
        }
    }

    fun onPause() {
        barcodeView.pause()
    }

    fun onDestroy() {
        destroyed = true
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SAVED_ASKED_PERMISSION, askedPermission)
    }

    private fun showErrorAndFinish() {
        if (activity.isFinishing || destroyed) return
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.zxing_app_name))
            .setMessage(activity.getString(R.string.zxing_msg_camera_framework_bug))
            .setPositiveButton(R.string.zxing_button_ok) { _, _ -> activity.finish() }
            .setOnCancelListener { activity.finish() }
            .show()
    }

    private companion object {
        const val SAVED_ASKED_PERMISSION = "SAVED_ASKED_PERMISSION"
        const val CAMERA_PERMISSION_REQUEST = 250
    }
}
