package com.privolor.components

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.tellenix.backend.AcknowledgePushNotificationMutation
import com.tellenix.backend.SavePushNotificationTokenMutation
import com.tellenix.lib.R
import com.privolor.scopes.WaveScope

/**
 * The app's push notifications: the device's push token is given to the backend for the logged-in
 * user, and each message received is shown as a notification, announced inside the app with the
 * local broadcast [NOTIFICATION_RECEIVED], and acknowledged to the backend.
 *
 * A message's data: "title", "body", "uri" (the screen its notification opens; the app's
 * defaultNotificationActionUri when absent) and "pushNotificationAttemptOpaqueId" (what is
 * acknowledged).
 */
class PushNotificationManager(private val app: PushCapableApp) {

    /** Saves this device's push token for the logged-in user, so that their messages reach it. */
    fun associateTokenWithUser() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener { token ->
            WaveScope.launch {
                // A failure is only logged: the next home screen tries again.
                runCatching { app.repository.mutate(SavePushNotificationTokenMutation(token)) }
                    .onFailure { Log.w(TAG, "Unable to save the push token", it) }
            }
        }
    }

    fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val uri = Uri.parse(data["uri"] ?: app.defaultNotificationActionUri)
        showNotification(data["title"], data["body"], uri)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(NOTIFICATION_RECEIVED))
        data["pushNotificationAttemptOpaqueId"]?.let { attemptId ->
            WaveScope.launch {
                runCatching { app.repository.mutate(AcknowledgePushNotificationMutation(attemptId)) }
                    .onFailure { Log.w(TAG, "Unable to acknowledge push notification $attemptId", it) }
            }
        }
    }

    private fun showNotification(title: String?, body: String?, uri: Uri) {
        val notificationManager = app.getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    app.defaultNotificationChannel,
                    app.getString(R.string.notification_channel_transaction_receipts),
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            )
        }
        // Each message gets its own notification id, so a new one doesn't replace the last.
        val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        val notification = NotificationCompat.Builder(app, app.defaultNotificationChannel)
            .setSmallIcon(app.notificationIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    app, id, intentForUri(uri),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            )
            .build()
        notificationManager.notify(id, notification)
    }

    /**
     * The screen a URI names: the app's activity whose intent-filter takes the URI, with the params
     * the app rebuilds from it. When there is none, or its params can't be rebuilt (no one is
     * logged in), the app's own Intent for the URI, else the root activity.
     */
    private fun intentForUri(uri: Uri): Intent {
        val activityName = app.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName), 0)
            .firstOrNull()?.activityInfo?.name
        val params = activityName?.let {
            try {
                app.getActivityParamsFromUri(it, uri)
            } catch (e: Exception) {
                Log.w(TAG, "Unable to open $uri in $it", e)
                null
            }
        }
        val intent = if (activityName != null && params != null) {
            Intent(Intent.ACTION_VIEW, uri).setClassName(app, activityName)
                .putExtra("com.privolor.typeSafeExtras", params)
        } else {
            app.getIntentFromUri(uri) ?: Intent(app, app.rootActivity)
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    companion object {
        /** The local broadcast sent for each message received; open screens refetch on it. */
        const val NOTIFICATION_RECEIVED = "com.privolor.components.NOTIFICATION_RECEIVED"

        private const val TAG = "PushNotificationManager"
    }
}
