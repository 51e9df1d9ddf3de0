package com.privolor.monitoring

import io.sentry.Sentry
import io.sentry.SentryLevel

class Monitor {
    companion object {
        // Wrap static calls in the Sentry SDK for use from Java
        @JvmStatic
        fun captureMessage(message: String, level: SentryLevel) {
            Sentry.captureMessage(message, level)
        }
        fun captureException(exception: Throwable) {
            Sentry.captureException(exception)
        }
    }
}
