/*
 * Keeps a clock offset in milliseconds in local storage for one activity and hides it while the
 * system's automatic time setting is on. Construction registers a receiver that resets the offset
 * to zero on each system time change. It also adds a lifecycle observer that unregisters that
 * receiver when the activity is destroyed.
 */
package com.tellenix.shared

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.tellenix.util.LocalStorage

class AndroidTimeOffsetStore(val activity: AppCompatActivity) :
    TimeOffsetStore {
  private val prefs = LocalStorage.named(LocalStorage.Group.TIME_OFFSET, activity)
  private val offsetK = LocalStorage.Key.LongKey("OFFSET", 0L)

  val hasAutoTime: Boolean
    get() {
      // Reads the global AUTO_TIME setting with 0 as the fallback, so only a stored 1 counts as
      // on.
      return Settings.Global.getInt(activity.contentResolver, Settings.Global.AUTO_TIME, 0) == 1
    }

  override fun getOffsetMillis(ignoreAutoTime: Boolean): Long {
    // Returns the stored value, or 0 if none was saved, when ignoreAutoTime is true or auto time
    // is off; otherwise returns 0.
    return if (!ignoreAutoTime && hasAutoTime) 0L else prefs[offsetK]
  }

  override fun storeOffset(offsetMillis: Long) {
    // An offset of 30000 ms or more in either direction only logs an error, and the value is saved
    // either way.
    if (hasAutoTime && Math.abs(offsetMillis) >= 30000) {
      // auto time is on, and offsetMillis is a significant amount, this is bad..
      Log.e("OFFSET", "We have auto-time set, but there is a large offset of $offsetMillis ms. This is surprising (auto time is not working?), and probably means the app will also not work, because the offset is ignored under auto-time.")
    }
    prefs.edit().put(offsetK, offsetMillis).apply()
  }

  // clears any locally stored offset whenever the system time is changed
  val timeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      Log.w("OFFSET", "Received TIME_CHANGED. Clearing any locally stored offset.")
      storeOffset(0L)
    }
  }

  init {
    activity.registerReceiver(
       timeChangedReceiver,
       IntentFilter(Intent.ACTION_TIME_CHANGED)
    )
    // unregister it when the activity is destroyed
    activity.lifecycle.addObserver(object : LifecycleObserver {
      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun onDestroy() {
        activity.unregisterReceiver(timeChangedReceiver)
      }
    })
  }
}
