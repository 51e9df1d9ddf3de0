/*
 * Declares the QR-scanning screen's callbacks, each defaulting to a no-op so implementers override
 * only what they need.
 */
package com.privolor.business

import com.tellenix.actions.Actions
import com.tellenix.util.UNIT

interface MerchantScanQrActions : Actions<UNIT> {

    fun notifySuccess() {}
    fun resumeScanning() {}
    fun toggleFlashlight() {}
    fun toggleFlip() {}
}
