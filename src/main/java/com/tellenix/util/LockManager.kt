package com.tellenix.util

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.tellenix.lib.BuildConfig

/**
 * This class knows the business logic of locking and unlocking the app. It tracks when the app
 * goes to background and comes back, and locks it again once the grace period has passed.
 *
 * Usage:
 *   lockIfAppropriate() - (business logic) shows the PIN screen only if the app is locked and a PIN is set
 *   unlock() - (UI event) set unlocked to true
 *   setOnErrand() - extend the grace period for the next trip to background
 */
class LockManager {
    companion object : LifecycleObserver {

        /** The time in millis of when the app went into background during this session */
        internal var whenAppToBackground: Long? = null
        /** If set, the grace period before locking again is extended */
        internal var isOnErrand = false
        /** Whether the app has been unlocked with the PIN */
        internal var isUnlocked = false

        init {
            // Observe the whole process to get background / foreground transitions
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun appToBackground() {
            // elapsedRealtime is monotonic and keeps counting during deep sleep, so wall-clock
            // changes cannot shorten the measured gap.
            whenAppToBackground = SystemClock.elapsedRealtime()
            Log.d("LockManager", "App to background @ $whenAppToBackground")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun appToForeground() {
            whenAppToBackground?.run {
                val backgroundTime = SystemClock.elapsedRealtime() - this
                Log.d("LockManager", "App to foreground after $backgroundTime ms")
                // Grace period: 180,000 ms (3 min) after setOnErrand(), else 30,000 ms; a gap
                // exactly at the limit stays unlocked.
                if (backgroundTime > if (isOnErrand) 180_000 else 30_000) {
                    isUnlocked = false
                }
            } ?: run {
                // If the app has been started from scratch, lock the app
                Log.d("LockManager", "App to foreground afresh")
                isUnlocked = false
            }
            // The errand extension covers one background trip only; it is cleared on every return,
            // locked or not.
            isOnErrand = false
        }

        fun lockIfAppropriate(activity: Activity) {
            Log.d("LockManager", "Activity considering whether to show PIN screen... ${!isUnlocked()}")
            val hasPin = PinRepository(activity).hasPin()
            if (!isUnlocked() && hasPin) {
                val intent = Intent(activity, LockScreenActivity::class.java).apply {
                    putExtra("next_intent", activity.intent)
                }
                activity.startActivity(intent)
                // Finishing removes the protected activity from the back stack; its intent travels
                // as next_intent.
                activity.finish()
            }
        }

        fun unlock() {
            isUnlocked = true
        }

        fun setOnErrand() {
            isOnErrand = true
        }

        /**
         * E2E testing builds always report unlocked, so the PIN screen never shows.
         */
        fun isUnlocked(): Boolean = isUnlocked || BuildConfig.IS_E2E_TESTING.get()
    }
}
