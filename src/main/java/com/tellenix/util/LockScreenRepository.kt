/*
 * Keeps the count of used local PIN verification attempts in a LocalStorage, which is either
 * passed in or opened for the lock screen group.
 */
package com.tellenix.util

import android.content.Context

class LockScreenRepository(context: Context?, storage: LocalStorage? = null) {

    /**
     * A null storage needs a non-null context, or the !! throws.
     */
    private val storage = storage ?: LocalStorage.named(LocalStorage.Group.LOCK_SCREEN, context!!)

    var usedLocalPinVerificationAttempts: Int
        get() = storage.get(USED_LOCAL_PIN_VERIFICATION_ATTEMPTS)
        set(value) = storage.edit().put(USED_LOCAL_PIN_VERIFICATION_ATTEMPTS, value).apply()

    companion object {
        private val USED_LOCAL_PIN_VERIFICATION_ATTEMPTS =
            LocalStorage.Key.IntKey("UsedLocalPinVerificationAttempts", 0)
    }
}
