package com.tellenix.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.tellenix.util.OtpUrlEpoch
import com.tellenix.util.OtpUrlWalletSpec
import com.tellenix.util.TickingClockLiveData
import com.tellenix.util.createOTPUrl
import com.tellenix.util.tuple

/**
 * The view-model for a URL with an embedded OTP, re-generated every [refreshIntervalSec] seconds.
 *
 * @property qrUrl The URL.
 */
class OtpUrlViewModel(
    sessionOpaqueId: LiveData<String>,
    sessionSecret: LiveData<String>,
    offsetProvider: TimeOffsetStore,
    qrEpoch: OtpUrlEpoch,
    spec: OtpUrlWalletSpec?,
    refreshIntervalSec: LiveData<Int>,
    alwaysUseTimeOffset: LiveData<Boolean>
): ViewModel() {

    /**
     * Converts seconds to milliseconds, so 30 gives a 30000 ms tick. A new interval replaces the
     * previous clock.
     */
    private val clock = refreshIntervalSec.switchMap { TickingClockLiveData(it.toLong() * 1000L) }

    /**
     *  The OTP URL, recomputed on every clock tick and whenever the session id, the secret or
     *  the time offset setting changes.
     */
    val qrUrl: LiveData<String> =
        tuple(clock, sessionOpaqueId, sessionSecret, alwaysUseTimeOffset).map { (now, opaqueId, secret, useTimeOffset) ->
            val timeOffset = offsetProvider.getOffsetMillis(useTimeOffset)

            // Milliseconds since the Unix epoch, corrected by the time offset.
            val msSinceEpoch = now + timeOffset
            // Integer division truncates to whole seconds, so 10999 ms gives 10.
            val sSinceEpoch = msSinceEpoch / 1000

            // The offset store is not observed, so its changes take effect only on the next tick
            // or source change.
            createOTPUrl(
                opaqueId,
                secret,
                qrEpoch,
                sSinceEpoch,
                spec,
            )
        }
}
