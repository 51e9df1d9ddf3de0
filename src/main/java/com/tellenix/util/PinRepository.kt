/*
 * Stores a user PIN as a salted SHA-256 hex string in PIN-group local storage and checks entered
 * PINs against it. setPin writes the hash on the IO dispatcher, and verifyPin hashes the input and
 * compares the two strings, so both rely on the companion's salt and digest.
 */
package com.tellenix.util

import android.content.Context
import android.util.Log
import com.tellenix.photo.toHex
import com.privolor.monitoring.SentryExt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import kotlin.ByteArray

class PinRepository(
    context: Context?,
    prefs: LocalStorage? = null,
) {
    /**
     * If no storage is passed in, context must be non-null or this line throws.
     */
    val prefs: LocalStorage = prefs ?: LocalStorage.named(LocalStorage.Group.PIN, context!!)

    fun hasPin() = prefs.contains(PREF_KEY)

    suspend fun setPin(pin: String) =
        withContext(Dispatchers.IO) {
            Log.d(TAG, "Set PIN")
            SentryExt.addBreadcrumb("Set PIN")
            // Writes the hash under PREF_KEY, the same key that hasPin and verifyPin read.
            prefs.edit()
                .put(PREF_KEY, encodeSha256Hex(pin))
                .apply()
        }

    fun verifyPin(pin: String): Boolean {
        // Returns false when no PIN is stored, because get yields null.
        return prefs.get(PREF_KEY)?.equals(encodeSha256Hex(pin)) ?: false
    }

    companion object {
        val TAG = "PinRepository"

        val PREF_KEY = LocalStorage.Key.StringKey("UserPin")
        private val PREF_LAST_COUNTRY_KEY = LocalStorage.Key.StringKey("UserPinLastCountry")

        val SALT: ByteArray = "SALT_PLACEHOLDER".toByteArray()

        val sha256Digest: MessageDigest by lazy { MessageDigest.getInstance("SHA-256") }

        // Salted SHA-256 of the given string, hex-encoded.
        fun encodeSha256Hex(str: String): String = sha256Digest.digest(SALT + str.toByteArray()).toHex()
    }
}
