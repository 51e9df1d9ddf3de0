package com.privolor.components

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives the app's push messages and hands each to the app's [PushNotificationManager].
 */
abstract class WaveFCMService : FirebaseMessagingService() {

    /** The app whose messages this service receives. */
    abstract fun getApp(context: Context): PushCapableApp

    override fun onMessageReceived(message: RemoteMessage) {
        getApp(this).pushNotificationManager.onMessageReceived(message)
    }
}
