/*
 * Adds TLS 1.2 to OkHttp clients built on Android releases before Lollipop, where the protocol
 * exists but is off by default. The builder extension makes a TLSv1.2 SSLContext backed by the
 * platform trust manager, wraps its socket factory in Tls12SocketFactory, and restricts the
 * preferred connection spec to TLS 1.2. On newer releases the builder passes through untouched.
 */
package com.privolor.networking

import android.os.Build
import com.privolor.monitoring.SentryExt
import io.sentry.SentryLevel
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * Attempts to enable TLS 1.2 on pre-Lollipop Android
 */
fun OkHttpClient.Builder.attemptToEnableTls12OnPreLollipop(): OkHttpClient.Builder {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        try {
            val sc = SSLContext.getInstance("TLSv1.2")
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // OkHttp's sslSocketFactory overload needs a single X509TrustManager, so any other
            // result aborts setup.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers: $trustManagers")
            }
            val trustManager = trustManagers[0] as X509TrustManager
            sc.init(null, arrayOf<TrustManager>(trustManager), null)
            this.sslSocketFactory(Tls12SocketFactory(sc.getSocketFactory()), trustManager)
            val cs =
                ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()
            // Order matters: the TLS 1.2 MODERN_TLS spec is tried first and COMPATIBLE_TLS second.
            val specs: MutableList<ConnectionSpec> = ArrayList()
            specs.add(cs)
            specs.add(ConnectionSpec.COMPATIBLE_TLS)
            this.connectionSpecs(specs)
        } catch (exc: Exception) {
            // Failures are reported as FATAL and not rethrown; settings applied before the
            // failure, such as the socket factory, stay on the builder.
            SentryExt.captureMessage(
                "Error while setting TLS 1.2: " + exc.message, level = SentryLevel.FATAL
            )
        }
    }

    // Returned on every path so calls can be chained.
    return this
}

/**
 * Wraps an SSLSocketFactory so that each socket it makes has TLS 1.2 enabled beside the protocols
 * already on: Android 4.1 to 4.4 support TLS 1.2 but leave it off by default.
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Every createSocket overload delegates, then passes the new socket through enableTls12.
     */
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        enableTls12(delegate.createSocket(socket, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket =
        enableTls12(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls12(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
        enableTls12(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls12(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls12(socket: Socket): Socket {
        // Appends only when missing. An enabled list of [TLSv1] becomes [TLSv1, TLSv1.2], while a
        // socket that already lists TLSv1.2, or a non-SSL socket, is returned unchanged.
        if (socket is SSLSocket && TlsVersion.TLS_1_2.javaName !in socket.enabledProtocols) {
            socket.enabledProtocols = socket.enabledProtocols + TlsVersion.TLS_1_2.javaName
        }
        return socket
    }
}
