/*
 * Builds Sentry breadcrumbs and messages from optional fields, mirroring each breadcrumb to Logcat
 * and limiting a message's level and extras to that one capture.
 */
package com.privolor.monitoring

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.IScope
import io.sentry.Sentry
import io.sentry.SentryLevel

object SentryExt {

    fun addBreadcrumb(
        message: String,
        category: BreadcrumbCategory? = null,
        map: Map<String, Any>? = null,
        level: SentryLevel? = SentryLevel.INFO,
        s: String? = null
    ) {
        val breadcrumb = Breadcrumb(message)
        category?.let { breadcrumb.category = it.s }
        level?.let { breadcrumb.level = it }
        s?.let { breadcrumb.type = s }
        map?.forEach { (key, value) -> breadcrumb.setData(key, value) }
        Sentry.addBreadcrumb(breadcrumb)
        // ERROR and FATAL log via Log.e without the data map; any other level, including null,
        // logs via Log.i with the map.
        if (level == SentryLevel.ERROR || level == SentryLevel.FATAL) {
            Log.e("SentryExt", "Breadcrumb: $message")
        } else {
            Log.i("SentryExt", "Breadcrumb: $message ${map ?: ""}")
        }
    }

    fun captureMessage(message: String, level: SentryLevel = SentryLevel.ERROR, map: Map<String, String>? = null) {
        // The temporary scope drops the level and extras after this capture.
        Sentry.withScope { scope: IScope ->
            scope.level = level
            map?.forEach { (key, value) -> scope.setExtra(key, value) }
            Sentry.captureMessage(message)
        }
    }
}
