/*
 * Stores whether biometrics are enrolled as one boolean key in its own local storage group. Each
 * assignment opens an editor, puts the value and calls apply.
 */
package com.tellenix.util

import android.content.Context

class BiometricEnrolledRepository(ctx: Context) {

    private val storage = LocalStorage.named(LocalStorage.Group.BIOMETRIC_ENROLLED, ctx)

    companion object {
        private val BIOMETRIC_ENROLLED = LocalStorage.Key.BoolKey("BiometricEnrolled", true)
    }

    var biometricEnrolled : Boolean
        get() = storage.get(BIOMETRIC_ENROLLED)
        set(value) { storage.edit().put(BIOMETRIC_ENROLLED, value).apply() }
}
