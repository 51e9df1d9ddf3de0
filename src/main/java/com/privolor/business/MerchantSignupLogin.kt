/*
 * Holds shared signup and login values: a contract version constant, a LoginActions that does
 * nothing and ignores any country code it is given, and a translated error for when signup is
 * unavailable.
 */
package com.privolor.business

import android.os.Parcelable
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.BackendUserError
import com.tellenix.util.WaveApp

val MERCHANT_CONTRACT_VERSION = 1

fun noopLoginActions(): LoginActions = object : LoginActions, Actions<Parcelable> by noopActions() {
    override suspend fun setWaveAppCountry(countryCode: String) {}
}

val signupNotEnabledError = BackendUserError(
    "error-signup-not-available",
    WaveApp.trans(R.string.error_signup_not_available),
)
