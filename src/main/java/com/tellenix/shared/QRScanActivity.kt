/*
 * Lets a CaptureManager subclass run a single scan on a decorated barcode view. Its returnResult
 * override sends the decoded text back through actions. Each lifecycle, state-saving and
 * permission callback is forwarded to the manager after the activity's own handling.
 */
package com.tellenix.shared

import android.os.Bundle
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.tellenix.lib.R
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT

/**
 * Scans one QR code with the camera and returns its text. Leaving the screen, or the scanner
 * timing out, cancels.
 */
class QRScanActivity : TypedWaveActivity<UNIT, QRScanResult>() {

    /**
     * Set in onCreate; the forwarded callbacks below depend on onCreate having run first.
     */
    private lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_scan)
        val barcodeView = findViewById<DecoratedBarcodeView>(R.id.qr_scan_barcode_view)
        barcodeView.setStatusText(getString(R.string.qr_scan_prompt))
        // The manager is built after setContentView because it needs the barcode view found in
        // that layout.
        capture = object : CaptureManager(this, barcodeView) {
            override fun returnResult(rawResult: BarcodeResult) {
                actions.returnResult(QRScanResult(rawResult.text))
            }
        }
        // Reads scan options from the launching intent and restores saved state; decode then
        // starts a single scan.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
