/*
 * Creates a GraphqlCronetCall for each OkHttp request, with all calls sharing one Cronet engine,
 * logger and single-thread executor, so Cronet callbacks and timing reports for every call run one
 * at a time on that thread.
 */
package com.privolor.cronet

import com.datadog.android.log.Logger
import com.tellenix.util.WaveApp
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.Request
import org.chromium.net.CronetEngine

class GraphqlCronetCallFactory(
    private val cronetEngine: CronetEngine,
    private val ddLogger: Logger,
    private val app: WaveApp
) : Call.Factory {
    private val executor: Executor = Executors.newFixedThreadPool(1);

    override fun newCall(request: Request): Call {
        return GraphqlCronetCall(request, cronetEngine, executor, ddLogger, app)
    }
}
