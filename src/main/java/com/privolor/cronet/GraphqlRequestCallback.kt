/*
 * Receives Cronet's events for one request and turns them into a single OkHttp Callback result.
 * Redirects are followed up to a limit, and the body is read in 10240-byte chunks into an Okio
 * buffer. On success, the buffered body, headers, status and protocol are assembled into an OkHttp
 * Response; failure and cancellation both reach OkHttp as IOExceptions. Each outcome also writes
 * one Datadog log with the time elapsed since sentAt, engine version, operation name, protocol and
 * network operator. The counters and buffer are per-request state, and enqueue creates a new
 * instance each time.
 */
package com.privolor.cronet

import com.datadog.android.log.Logger
import com.tellenix.util.NetworkStatusUtil
import com.tellenix.util.WaveApp
import java.io.IOException
import java.net.ProtocolException
import java.nio.ByteBuffer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

class GraphqlRequestCallback(
    private val call: Call,
    private val okRequest: Request,
    private val okhttpResponseCallback: Callback,
    private val sentAt: Long,
    private val operationName: String?,
    private val ddLogger: Logger,
    private val cronetVersion: String,
    private val app: WaveApp
) : UrlRequest.Callback() {
    private var redirects = 0
    private var bytesRead: Long = 0
    private var okioBuffer = Buffer()
    private val MAX_REDIRECTS = 20

    override fun onRedirectReceived(
        urlRequest: UrlRequest?,
        urlResponseInfo: UrlResponseInfo?,
        newLocationUrl: String?
    ) {
        // With MAX_REDIRECTS at 20, the first 20 redirects are followed and the 21st, which
        // arrives when redirects is already 20, throws instead.
        if (redirects >= MAX_REDIRECTS) {
            throw ProtocolException("Too many redirect requests: $redirects")
        }
        redirects++
        urlRequest!!.followRedirect()
    }

    override fun onResponseStarted(urlRequest: UrlRequest?, urlResponseInfo: UrlResponseInfo?) {
        // The buffer is allocated once here; onReadCompleted reuses it for every later read.
        urlRequest!!.read(ByteBuffer.allocateDirect(10240))
    }

    override fun onReadCompleted(
        urlRequest: UrlRequest?,
        urlResponseInfo: UrlResponseInfo?,
        byteBuffer: ByteBuffer
    ) {
        // Cronet leaves the position just past the bytes it wrote; flip turns them into the
        // readable range, e.g. 3000 bytes written give position 0 and limit 3000.
        byteBuffer.flip()
        val size = byteBuffer.remaining()
        // The running total becomes the content length of the OkHttp body in onSucceeded.
        bytesRead += size.toLong()
        okioBuffer.write(byteBuffer.array(), byteBuffer.arrayOffset(), size)
        // clear resets position and limit so the next read can fill all 10240 bytes again.
        byteBuffer.clear()
        // Each chunk must be requested explicitly; Cronet calls onSucceeded once a read finds no
        // more data.
        urlRequest!!.read(byteBuffer)
    }

    override fun onFailed(
        urlRequest: UrlRequest?,
        cronetInfo: UrlResponseInfo?,
        e: CronetException?
    ) {
        (e ?: IOException("Cronet failed without an exception")).let {
            // A null exception is replaced so OkHttp always receives a non-null IOException;
            // CronetException is itself an IOException.
            ddLogger.e("", throwable = it, attributes = mapOf(
                "cronet_call_duration" to System.currentTimeMillis() - sentAt,
                "cronet_version" to cronetVersion,
                "operation_name" to operationName,
                "transport_protocol" to cronetInfo?.negotiatedProtocol,
                "operator_mcc_mnc" to NetworkStatusUtil.getNetworkOperator(app)
            ))
            // Cronet ends a request with exactly one of onFailed, onCanceled or onSucceeded, so
            // OkHttp's callback gets a single result.
            okhttpResponseCallback.onFailure(call, it)
        }
    }

    override fun onCanceled(urlRequest: UrlRequest?, cronetInfo: UrlResponseInfo?) {
        // Cancellation, whether from cancel() or from the timeout coroutine, reaches OkHttp as an
        // ordinary failure.
        IOException("Request cancelled").let {
            ddLogger.e("", throwable = it, attributes = mapOf(
                "cronet_call_duration" to System.currentTimeMillis() - sentAt,
                "cronet_version" to cronetVersion,
                "operation_name" to operationName,
                "transport_protocol" to cronetInfo?.negotiatedProtocol,
                "operator_mcc_mnc" to NetworkStatusUtil.getNetworkOperator(app)
            ))
            okhttpResponseCallback.onFailure(call, it)
        }
    }

    /**
     * Order matters: h3 and quic map to QUIC before h2 is checked, and the h2 test is
     * case-sensitive; e.g. "h3-29" gives QUIC, "h2" gives HTTP_2 and "http/1.1" gives HTTP_1_1.
     */
    fun covertCronetProtocol(cronetProtocol: String): Protocol =
        when {
            cronetProtocol.contains("h3", ignoreCase = true) -> Protocol.QUIC
            cronetProtocol.contains("quic", ignoreCase = true) -> Protocol.QUIC
            cronetProtocol.contains("h2") -> Protocol.HTTP_2
            else -> Protocol.HTTP_1_1
        }

    override fun onSucceeded(urlRequest: UrlRequest?, urlResponseInfo: UrlResponseInfo) {
        val response = Response.Builder().apply {
            // The body is typed as JSON, sized by bytesRead and backed by the buffer filled in
            // onReadCompleted.
            body(
                ResponseBody.create(
                    "application/json".toMediaType(),
                    bytesRead,
                    okioBuffer
                )
            )
            request(okRequest)
            receivedResponseAtMillis(System.currentTimeMillis())
            sentRequestAtMillis(sentAt)
            // Each header value is added separately so repeated headers survive.
            urlResponseInfo.allHeaders.forEach { (key, values) ->
                values.forEach { value ->
                    addHeader(key, value)
                }
            }
            code(urlResponseInfo.httpStatusCode)
            message(urlResponseInfo.httpStatusText)
            protocol(covertCronetProtocol(urlResponseInfo.negotiatedProtocol))
        }

        ddLogger.i("", attributes = mapOf(
            "cronet_call_duration" to System.currentTimeMillis() - sentAt,
            "cronet_version" to cronetVersion,
            "operation_name" to operationName,
            "transport_protocol" to urlResponseInfo.negotiatedProtocol,
            "operator_mcc_mnc" to NetworkStatusUtil.getNetworkOperator(app)
            ))

        // The response reaches OkHttp on the Cronet executor thread, after the success log is
        // written.
        okhttpResponseCallback.onResponse(call, response.build())
    }
}
