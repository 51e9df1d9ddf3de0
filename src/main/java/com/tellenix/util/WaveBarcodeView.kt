package com.tellenix.util

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.journeyapps.barcodescanner.BarcodeView

/**
 * The camera preview that decodes barcodes. The volume keys switch the torch on (up) and off
 * (down), and the camera and focus keys are taken so that they don't open the camera app.
 */
class WaveBarcodeView(context: Context, attrs: AttributeSet?) : BarcodeView(context, attrs) {
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_VOLUME_UP -> { setTorch(true); true }
        KeyEvent.KEYCODE_VOLUME_DOWN -> { setTorch(false); true }
        KeyEvent.KEYCODE_CAMERA, KeyEvent.KEYCODE_FOCUS -> true
        else -> super.onKeyDown(keyCode, event)
    }
}
