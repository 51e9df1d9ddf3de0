/*
 * Actions for entering a code, optionally submitting it, and for clearing it.
 */
package com.tellenix.shared

import android.os.Parcelable

import com.tellenix.actions.Actions

interface VerifyAuthCodeActions : Actions<Parcelable> {
    fun enterCode(code: String, submit: Boolean)
    fun clearCode()
}
