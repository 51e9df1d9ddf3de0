package com.tellenix.util

import android.os.Handler
import android.os.SystemClock

import androidx.lifecycle.LiveData

/**
 * TickingClockLiveData can be used when it is necessary to update values in the local time.
 * It takes as its constructor parameter, an interval duration in milliseconds
 * and will send the current time every interval,
 * beginning at the next even multiple of the interval
 *
 * For example,
 * TickingClockLiveData(10000) will update every 10 seconds
 *  * i.e. if the time is 10/30/2018 4:25:11pm (EST), it will begin updating every
 *       10 seconds
 *  * 10/30/2018 4:25:20pm (EST)
 *  * 10/30/2018 4:25:30pm (EST)
 *  * 10/30/2018 4:25:40pm (EST)
 *  * 10/30/2018 4:25:50pm (EST)
 *
 * 60000 (i.e. is equal to 1 min in milliseconds) will update as follows
 *  * i.e. if the time is 10/30/2018 4:15:23pm (PDT), it will begin updating every minute according to...
 *  * 10/30/2018 4:16:00pm (PDT)
 *  * 10/30/2018 4:17:00pm (PDT)
 *  * 10/30/2018 4:18:00pm (PDT)
 *  * 10/30/2018 4:19:00pm (PDT)
 */
internal class TickingClockLiveData(private val intervalMillis: Long) : LiveData<Long>() {
    private val TOKEN = "TOKEN"
    private val handler = Handler()

    override fun onActive() {
        super.onActive()
        sendUpdate()
    }

    override fun onInactive() {
        super.onInactive()
        // Cancels the pending tick; onActive restarts the schedule from the current time.
        handler.removeCallbacksAndMessages(TOKEN)
    }

    private fun sendUpdate() {
        value = System.currentTimeMillis()
        // Rounds up to the next multiple of the interval, and an exact multiple still moves one
        // full interval ahead. For example, 25,311 ms with an interval of 10,000 gives 30,000.
        val nextEvekInterval = ((System.currentTimeMillis() + intervalMillis)
                / intervalMillis * intervalMillis)
        // postAtTime expects an uptime timestamp, so the wall-clock gap is added to uptimeMillis.
        val delayTillNextInterval = nextEvekInterval - System.currentTimeMillis() + SystemClock.uptimeMillis()
        handler.postAtTime({ sendUpdate() }, TOKEN, delayTillNextInterval)
    }
}
