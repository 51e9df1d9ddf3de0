/*
 * Starts Sentry when constructed, then lets callers attach or clear the user that later events
 * carry, always identified by the device id.
 */
package com.privolor.monitoring

import android.content.Context
import android.util.Log
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User

class ApplicationMonitor(private val context: Context, private val environment: String, private val buildFlavor:
Int, private val deviceId: String) {
    init {
        Log.i("MonitorLogging", "ApplicationMonitor initializing")

        // Initialize Sentry with additional options
        Log.i("MonitorLogging", "Sentry initializing: environment=$environment")
        SentryAndroid.init(context) { options: SentryAndroidOptions ->
            options.environment = environment
            options.isAttachStacktrace = true
            // The DSN is set unless buildFlavor is 3 and the build type is release or official;
            // flavor 3 on a debug build still gets it.
            if (buildFlavor != 3 || BuildConfig.BUILD_TYPE !in arrayOf("release", "official")
            ) {
                options.dsn =
                    "https://SENTRY_PUBLIC_KEY@o0.ingest.sentry.io/0"
            }
        }
    }

    fun setUser(username: String?) {
        val user = User()
        user.id = deviceId
        user.username = username
        Sentry.setUser(user)
    }

    /**
     * Keeps deviceId as the user id; only the username becomes null.
     */
    fun clearUser() {
        setUser(null)
    }

}
