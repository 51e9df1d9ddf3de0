/*
 * Offers PIN recovery by phoning support: a dialog asks first, and only on the positive button is
 * the support number fetched, with the loading flag passed to withLoading, and then dialed.
 */
package com.tellenix.util

import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.Repository
import com.tellenix.util.withLoading
import com.tellenix.lib.R
import com.privolor.analytics.AnalyticsProvider

/** Prompts for call wave support to reset pin. */
suspend fun ActionRunner<*>.promptCallSupportToRecoverPin(
    @StringRes recoverMessage: Int = R.string.call_wave_support_to_reset,
    country: Country,
    repo: Repository,
    loading: MutableLiveData<Boolean> = liveVar(false),
    analyticsProvider: AnalyticsProvider
): Boolean {
    val result = whenVisible().showDialog(
        title = WaveApp.trans(R.string.forgot_your_pin),
        message = WaveApp.trans(recoverMessage),
        positiveButton = WaveApp.trans(R.string.call),
        negativeButton = WaveApp.trans(R.string.cancel)
    )
    // Logged for every dialog result, before the choice is checked.
    analyticsProvider.log("click call Wave to reset code button")
    // Cancel or any other non-positive result returns false without fetching the number.
    if (result != BUTTON_POSITIVE) {
        return false
    }
    val phoneNumber = withLoading(loading) { getSupportNumber(country, repo) }
    whenVisible().dial(phoneNumber)
    // True means the dial was requested, not that the call went through.
    return true
}
