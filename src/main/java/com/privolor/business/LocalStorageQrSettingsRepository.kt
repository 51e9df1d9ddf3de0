/*
 * Keeps the QR scanner's camera and torch preferences in LocalStorage's QR group. Each camera read
 * or flip checks the stored index against CameraManager's current id list. Getters read storage
 * every time. Flip and toggle write with apply and return the new value.
 */
package com.privolor.business

import android.content.Context
import android.hardware.camera2.CameraManager
import com.tellenix.util.LocalStorage

class LocalStorageQrSettingsRepository(ctx: Context) {

    private val storage = LocalStorage.named(LocalStorage.Group.QR, ctx)

    private var cameraManager = ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Camera ids are strings, so the index is compared as its decimal text. A stored 1 on a device
     * listing only "0" reads as -1.
     */
    private fun sanitizeCamera(i: Int) = if (i.toString() !in cameraManager.cameraIdList) -1 else i

    val preferredCamera: Int
        get() = sanitizeCamera(storage[PREFERRED_CAMERA_KEY])

    fun flipCamera(): Int {
        // A preferred value of 1 becomes 0, and anything else becomes 1. With ids "0" and "1", a
        // preferred 0 saves 1.
        val newCamera = sanitizeCamera(
            if (preferredCamera == 1)
                0
            else
                1
        )
        storage.edit().put(PREFERRED_CAMERA_KEY, newCamera).apply()
        return newCamera
    }

    fun toggleTorch(): Boolean {
        // An unset key reads as the key's default, and that value is inverted here.
        val newTorch = storage[PREFERRED_TORCH_KEY].not()
        storage.edit().put(PREFERRED_TORCH_KEY, newTorch).apply()
        return newTorch
    }

    val preferredTorch get() = storage[PREFERRED_TORCH_KEY]

    val supportsMultipleCameras
        get() = cameraManager.cameraIdList.size > 1

    companion object {
        /**
         * Defaults to index 0 before any flip is saved.
         */
        private val PREFERRED_CAMERA_KEY = LocalStorage.Key.IntKey(
            "preferredCamera",
            0,
        )
        private val PREFERRED_TORCH_KEY = LocalStorage.Key.BoolKey("preferredTorch")
    }
}
