/*
 * Adapts a Cronet URL request to OkHttp's Call interface so OkHttp-based callers can send requests
 * through a Cronet engine. Only asynchronous use is supported. enqueue copies the URL, method and
 * headers into a Cronet builder and gzips the body. It attaches a GraphqlRequestCallback, which
 * turns Cronet events back into OkHttp callbacks, and a CronetTimingListener for metrics. It then
 * starts the request along with a coroutine that cancels it after TIMEOUT_MS. The request field is
 * set only by enqueue, so cancel must not run before enqueue.
 */
package com.privolor.cronet

import com.datadog.android.log.Logger
import com.tellenix.util.WaveApp
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okio.Buffer
import okio.GzipSink
import okio.Timeout
import okio.buffer
import org.chromium.net.CronetEngine
import org.chromium.net.ExperimentalUrlRequest
import org.chromium.net.UploadDataProviders
import org.chromium.net.UrlRequest

class GraphqlCronetCall(
    private val okRequest: okhttp3.Request,
    private val cronetEngine: CronetEngine,
    private val executor: Executor,
    private val ddLogger: Logger,
    private val app: WaveApp
): okhttp3.Call {
    private var isRequestCanceled: Boolean = false
    private var isRequestExecuted: Boolean = false
    val TIMEOUT_MS: Long = 20000

    override fun request(): okhttp3.Request {
        return okRequest
    }

    override fun execute(): okhttp3.Response {
        // Synchronous execution is unsupported; every call must go through enqueue.
        throw IllegalStateException("Don't execute me!")
    }

    override fun isCanceled(): Boolean {
        return isRequestCanceled
    }

    /**
     * True once enqueue has built and started the Cronet request.
     */
    override fun isExecuted(): Boolean {
        return isRequestExecuted
    }

    /**
     * The whole call is cancelled after TIMEOUT_MS, counted from enqueue.
     */
    override fun timeout(): Timeout {
        return Timeout().timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    override fun clone(): okhttp3.Call {
        // Builds a fresh, unstarted call for the same request that shares the engine, executor,
        // logger and app; the canceled and executed flags start false again.
        return GraphqlCronetCall(okRequest, cronetEngine, executor, ddLogger, app)
    }

    override fun enqueue(responseCallback: okhttp3.Callback) {
        // When present, the operation name tags every log line of this call; it is null when the
        // header is absent.
        val operationName = okRequest.header("X-APOLLO-OPERATION-NAME")
        // The cast is needed because only the experimental builder accepts a request-finished
        // listener.
        var requestBuilder = (cronetEngine.newUrlRequestBuilder(
            okRequest.url.toString(),
            GraphqlRequestCallback(
                this,
                okRequest,
                responseCallback,
                System.currentTimeMillis(),
                operationName,
                ddLogger,
                cronetEngine.versionString,
                app
            ),
            executor,
        ) as ExperimentalUrlRequest.Builder).setRequestFinishedListener(
            CronetTimingListener(operationName,
                ddLogger,
                executor,
                cronetEngine.versionString,
                app
            )
        )
        var okHeaders = okRequest.headers
        // toMultimap groups repeated headers under one key, so each value is added separately to
        // keep all of them.
        okHeaders.toMultimap().forEach { (key, values) ->
            values.forEach { headerValue ->
                requestBuilder = requestBuilder.addHeader(key, headerValue)
            }
        }

        requestBuilder = requestBuilder.setHttpMethod(okRequest.method)
        val gzipBuffer = Buffer()
        // use closes the sink, which flushes the data and writes the gzip trailer; the buffer is
        // complete only after this block.
        GzipSink(gzipBuffer).buffer().use { gzipSink ->
            okRequest.body?.writeTo(gzipSink)
        }
        requestBuilder = requestBuilder.addHeader("Content-Encoding", "gzip")
        // The provider receives a byte-array copy of the compressed body, so gzipBuffer is not
        // read again.
        requestBuilder = requestBuilder.setUploadDataProvider(UploadDataProviders.create(gzipBuffer.snapshot().toByteArray()), executor)
        request = requestBuilder.build()
        isRequestExecuted = true
        request.start()
        // Cancel the request if it has not completed within the timeout
        GlobalScope.launch {
            delay(TIMEOUT_MS)
            // isDone is checked so a request that has already finished is left alone; a request
            // cancelled here ends in GraphqlRequestCallback.onCanceled.
            if (!request.isDone) {
                request.cancel()
            }
        }
    }

    override fun cancel() {
        request.cancel()
        isRequestCanceled = true
    }
    /**
     * Assigned by enqueue; reading it earlier throws, since it is lateinit.
     */
    lateinit var request: UrlRequest
}
