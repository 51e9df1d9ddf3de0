/*
 * Reports whether the device has gone from having no enrolled biometric to having at least one
 * since the last check. Each newFingerprintWasAdded call compares current enrolment with the flag
 * held by BiometricEnrolledRepository, records the new state there, and keeps the outcome in the
 * shared addedFirstBiometric field.
 */
package com.tellenix.util

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import javax.crypto.Cipher

class FingerprintFraudPrevention {

    companion object {

        private val cipher: Cipher =
            Cipher.getInstance("AES/CBC/PKCS7Padding")
        /**
         * Shared by all calls and overwritten on every check, so it reflects only the latest
         * comparison.
         */
        private var addedFirstBiometric = false

        private fun hasStrongBiometricsEnrolled(context: Context): Boolean {
            val biometricManager = BiometricManager.from(context)

            return biometricManager
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        }

        private fun hasWeakBiometricsEnrolled(context: Context): Boolean {
            val biometricManager = BiometricManager.from(context)

            return biometricManager
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        }

        fun hasAtLeastOneBiometricEnrolled(context: Context): Boolean =
            hasStrongBiometricsEnrolled(context) || hasWeakBiometricsEnrolled(context)

        private fun trackWhenUserAddsFirstBiometric(context: Context) {
            val hasBioAuth = hasAtLeastOneBiometricEnrolled(context)
            BiometricEnrolledRepository(context).apply {
                // True only when biometrics exist now but the stored flag was false; the flag is
                // then updated, so a second call with no change returns false.
                addedFirstBiometric = hasBioAuth && !biometricEnrolled
                biometricEnrolled = hasBioAuth
            }
        }

        fun newFingerprintWasAdded(context: Context): Boolean {
            // only checked on Android 7.0 (API 24) and higher
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false

            trackWhenUserAddsFirstBiometric(context)

            if (addedFirstBiometric) {
                return true
            }

            return false
        }
    }
}
