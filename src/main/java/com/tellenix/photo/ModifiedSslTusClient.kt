/*
 * Extends the tus client so that each HTTPS connection it prepares uses a socket factory from a
 * new TLS 1.2 context and has five-minute read and connect timeouts. Plain HTTP connections get
 * only the base setup.
 */
package com.tellenix.photo

import io.tus.java.client.TusClient
import java.net.HttpURLConnection
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlin.time.Duration.Companion.minutes
import okhttp3.TlsVersion

class ModifiedSslTusClient : TusClient() {

    override fun prepareConnection(connection: HttpURLConnection) {
        super.prepareConnection(connection)
        if (connection is HttpsURLConnection) {
            // Passing null key and trust managers makes init use the platform defaults, so only
            // the protocol version changes.
            val sslContext = SSLContext
                .getInstance(TlsVersion.TLS_1_2.javaName)
                .apply { init(null, null, SecureRandom()) }
            connection.sslSocketFactory = sslContext.socketFactory
            // Five minutes is 300000 ms, which fits in an Int.
            connection.readTimeout = 5.minutes.inWholeMilliseconds.toInt()
            connection.connectTimeout = 5.minutes.inWholeMilliseconds.toInt()
        }
    }
}
