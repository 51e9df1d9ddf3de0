/*
 * Stores and supplies the estimated gap between server and device clocks.
 */
package com.tellenix.shared

import android.util.Log

import java.util.Date

interface TimeOffsetStore {
    fun measureOffset(requestDurationMillis: Long, serverTime: Date) {
        // For example, a server time of 10,000, a 400 ms request and a local time of 10,500 give
        // -300.
        val difference = serverTime.time + requestDurationMillis / 2 - System.currentTimeMillis()
        Log.w("OFFSET", "Measured offset = $difference ms")
        storeOffset(difference)
    }

    fun storeOffset(offsetMillis: Long)

    fun getOffsetMillis(refresh: Boolean): Long
}
