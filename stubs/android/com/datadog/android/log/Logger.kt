// Stand-in for Datadog's Android logger (its SDK is not served): written from this app's calls only.
// Nothing goes to Datadog; with logcat logs enabled, each line goes to android.util.Log with its
// attributes appended.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(private val logcatLogsEnabled: Boolean) {

    class Builder {
        private var logcatLogsEnabled = true

        /** Datadog is not there to send to; the setting is taken and has no effect. */
        fun setDatadogLogsEnabled(enabled: Boolean): Builder = this

        /** Network details are only ever attached to Datadog logs; the setting has no effect. */
        fun setNetworkInfoEnabled(enabled: Boolean): Builder = this

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun build(): Logger = Logger(logcatLogsEnabled)
    }

    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ERROR, message, throwable, attributes)

    private fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (!logcatLogsEnabled) return
        val line = if (attributes.isEmpty()) message else "$message $attributes"
        Log.println(priority, TAG, if (throwable == null) line else line + "\n" + Log.getStackTraceString(throwable))
    }

    private companion object {
        const val TAG = "Datadog"
    }
}
