/*
 * Records wall-clock timestamps for each stage of one OkHttp call (DNS, connect, TLS, response
 * headers and body) as the EventListener callbacks arrive, and sends them to a Datadog logger.
 * Every callback first forwards to the superclass and then stamps its field. The DNS, connect, TLS
 * and response start callbacks also set phase. logTiming turns the stamps into delays and
 * durations. It runs when the call ends or fails, and also earlier when the response headers carry
 * a status of 400 or more. The stamps live in instance fields, so they describe a single call's
 * timeline.
 */
package com.tellenix.util

import com.datadog.android.log.Logger
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Response

class OkHttpTimingListener(
    private val operationName: String?,
    private val ddLogger: Logger,
    private val app: WaveApp
) :
    EventListener() {

    /**
     * Epoch-millisecond stamps set by the matching callbacks; null means that event has not fired,
     * which makes every duration built from it null.
     */
    private var callStart: Long? = null
    private var dnsStart: Long? = null
    private var dnsEnd: Long? = null
    private var connStart: Long? = null
    private var connEnd: Long? = null
    private var sslStart: Long? = null
    private var sslEnd: Long? = null
    private var headersStart: Long? = null
    private var headersEnd: Long? = null
    private var bodyStart: Long? = null
    private var bodyEnd: Long? = null
    private var callEnd: Long? = null
    /**
     * Name of the latest stage started, logged so an entry shows where the call stood; callStart
     * and the end callbacks leave it unchanged.
     */
    private var phase: String = "init"

    override fun callStart(call: Call) {
        super.callStart(call)
        callStart = System.currentTimeMillis()
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        phase = "dns"
        dnsStart = System.currentTimeMillis()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        dnsEnd = System.currentTimeMillis()
    }

    override fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        super.connectStart(call, inetSocketAddress, proxy)
        phase = "connect"
        connStart = System.currentTimeMillis()
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        connEnd = System.currentTimeMillis()
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        phase = "ssl"
        sslStart = System.currentTimeMillis()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        sslEnd = System.currentTimeMillis()
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        headersStart = System.currentTimeMillis()
        phase = "response"
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        headersEnd = System.currentTimeMillis()
        // Error statuses are logged as soon as the headers arrive, before any body is read, and
        // callEnd logs the same call again later.
        if (response.code >= 400) {
            logTiming()
        }
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        phase = "response"
        bodyStart = System.currentTimeMillis()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        bodyEnd = System.currentTimeMillis()
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        callEnd = System.currentTimeMillis()
        logTiming()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        // A failed call gets its end stamp here, so the call duration runs up to the failure, and
        // passing the exception makes the entry error level.
        callEnd = System.currentTimeMillis()
        logTiming(ioe)
    }

    /**
     * Returns null unless both stamps exist; start 200 and end 350 give 150.
     */
    private fun getDuration(start: Long?, end: Long?): Long? {
        return if (start != null && end != null) {
            end - start
        } else {
            null
        }
    }

    /**
     * Uses the current time when an end stamp is missing, so an unfinished stage reports time
     * elapsed so far: dnsStart 1000, no dnsEnd and a log at 1250 give 250.
     */
    private fun valOrNow(time: Long?): Long {
        return time ?: System.currentTimeMillis()
    }

    /**
     * Delay entries pass their end time unchanged, so they stay null until that stage starts. The
     * ssl delay is measured from connStart and response latency from connEnd, so both are null
     * when no connect events fire.
     */
    private fun logTiming(e: IOException? = null) {
        // Numeric key prefixes order the stages; the operator value comes from NetworkStatusUtil
        // for app.
        val timing = mutableMapOf<String, Any?>(
            "operation_name" to operationName,
            "1_dns_delay_ms" to getDuration(callStart, dnsStart),
            "2_dns_duration_ms" to getDuration(dnsStart, valOrNow(dnsEnd)),
            "2a_connect_delay_ms" to getDuration(callStart, connStart),
            "3_connect_duration_ms" to getDuration(connStart, valOrNow(connEnd)),
            "3a_ssl_delay_ms" to getDuration(connStart, sslStart),
            "4_ssl_duration_ms" to getDuration(sslStart, valOrNow(sslEnd)),
            "5_response_latency_ms" to getDuration(connEnd, headersStart),
            "6_headers_duration_ms" to getDuration(headersStart, valOrNow(headersEnd)),
            "7_body_duration_ms" to getDuration(bodyStart, valOrNow(bodyEnd)),
            "8_call_duration_ms" to getDuration(callStart, valOrNow(callEnd)),
            "phase" to phase,
            "operator_mcc_mnc" to NetworkStatusUtil.getNetworkOperator(app),
        )
        // Without an exception the entry is info level, including the early log for a status of
        // 400 or more; only callFailed passes one.
        if (e == null) {
            ddLogger.i("", attributes = timing)
        } else {
            ddLogger.e("", throwable = e, attributes = timing)
        }
    }
}
