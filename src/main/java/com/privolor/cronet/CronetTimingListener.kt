/*
 * Turns Cronet's report that a request has finished into one Datadog log line of timing and
 * transfer metrics. Cronet invokes onRequestFinished on the supplied executor. It reads the
 * request metrics, derives phase durations from paired start and end dates, and adds the engine
 * version, negotiated protocol and network operator. The map is logged at info level, or at error
 * level with the exception attached when the request failed.
 */
package com.privolor.cronet

import com.datadog.android.log.Logger
import com.tellenix.util.NetworkStatusUtil
import com.tellenix.util.WaveApp
import java.util.Date
import java.util.concurrent.Executor
import org.chromium.net.RequestFinishedInfo

class CronetTimingListener(
    private val operationName: String?,
    private val ddLogger: Logger,
    executor: Executor,
    private val cronetVersion: String,
    private val app: WaveApp
) :
    RequestFinishedInfo.Listener(executor) {
    /**
     * Returns the milliseconds between the two dates, or null when either date is missing, so a
     * phase with no recorded times is logged as null; e.g. a start of 1000 ms and an end of 1045
     * ms give 45.
     */
    private fun getDuration(startTime: Date?, endTime: Date?): Long? {
        return if (startTime == null || endTime == null) {
            null
        } else {
            endTime.time - startTime.time
        }
    }

    override fun onRequestFinished(requestInfo: RequestFinishedInfo?) {
        // A null info produces no log at all.
        if (requestInfo == null) {
            return
        }

        val metrics = requestInfo.metrics

        val map = mutableMapOf<String, Any?>(
            "operation_name" to operationName,
            "2_dns_duration_ms" to getDuration(
                    metrics.dnsStart,
                    metrics.dnsEnd
                ),
        "3_connect_duration_ms" to getDuration(
            metrics.connectStart,
            metrics.connectEnd
        ),
        "4_ssl_duration_ms" to getDuration(
            metrics.sslStart,
            metrics.sslEnd
        ),
        "5_response_latency_ms" to metrics.ttfbMs,
        "7_body_duration_ms" to getDuration(
            metrics.responseStart,
            metrics.requestEnd,
        ),
        "8_call_duration_ms" to metrics.totalTimeMs,
        "socket_reused" to metrics.socketReused,
        "cronet_sent_bytes" to metrics.sentByteCount,
        "cronet_recv_bytes" to metrics.receivedByteCount,
        "cronet_version" to cronetVersion,
        "transport_protocol" to requestInfo.responseInfo?.negotiatedProtocol,
        "operator_mcc_mnc" to NetworkStatusUtil.getNetworkOperator(app)
        )

        // A failed request logs the same attributes, plus its exception, at error level.
        if (requestInfo.exception == null) {
            ddLogger.i("", attributes = map)
        } else {
            ddLogger.e("", throwable = requestInfo.exception, attributes = map)
        }
    }
}
