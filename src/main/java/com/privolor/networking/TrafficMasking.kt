package com.privolor.networking

import android.util.Log

/**
 * The log of the app's own name resolution: [DnsOverHttps] writes here which provider resolved a
 * host, and how a lookup failed.
 */
object TrafficMasking {
    private const val TAG = "TrafficMasking"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
