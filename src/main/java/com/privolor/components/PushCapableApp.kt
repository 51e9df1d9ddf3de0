/*
 * App base class adding push support: a notification manager, a fixed default channel, and a
 * subclass-supplied action URI and icon.
 */
package com.privolor.components

import com.tellenix.util.UriCapableApp
import com.tellenix.util.WaveApp

abstract class PushCapableApp : WaveApp(), UriCapableApp {
    /**
     * Created on first access, passing this app to its constructor.
     */
    val pushNotificationManager: PushNotificationManager by lazy { PushNotificationManager(this) }
    val defaultNotificationChannel = "transaction_receipts"
    abstract val defaultNotificationActionUri: String
    abstract val notificationIcon: Int
}
