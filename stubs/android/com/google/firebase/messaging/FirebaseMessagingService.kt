// Stand-in for Firebase Cloud Messaging's service (the messaging library's dependencies are not served
// here): written from this app's calls only. No message comes from Google's servers; a message is
// delivered by starting the service with an Intent whose extras are the message's data.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    /** Called with each message delivered to this service. */
    open fun onMessageReceived(message: RemoteMessage) {
    }

    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.extras?.let { onMessageReceived(RemoteMessage(it)) }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    final override fun onBind(intent: Intent?): IBinder? = null
}
