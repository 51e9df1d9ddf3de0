/*
 * Exposes the result of an Apollo query as LiveData that is watched only while it has active
 * observers. onActive turns the wrapped call into a query watcher and enqueues it with the shared
 * callback. onInactive cancels it, so each activation starts a fresh watch. Non-null responses are
 * posted as the LiveData value, while the error paths only record a breadcrumb and leave the last
 * posted value in place.
 */
package com.tellenix.backend

import androidx.lifecycle.LiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.ApolloQueryWatcher
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloCanceledException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloParseException
import com.privolor.monitoring.SentryExt
import io.sentry.SentryLevel

@Suppress("SpreadOperator")
class StoreWatcher<T: GraphqlFragment>(private val call: ApolloCall<FragmentData<T>>): LiveData<FragmentData<T>>() {
    private var watcher: ApolloQueryWatcher<FragmentData<T>>? = null
    /**
     * Captured once, on the thread that constructs the watcher, so it reflects the creation site
     * rather than the callback thread.
     */
    private val stackTrace = Thread.currentThread().stackTrace

    private val callback = object : ApolloCall.Callback<FragmentData<T>>() {
        override fun onCanceledError(e: ApolloCanceledException) {
            SentryExt.addBreadcrumb("StoreWatcher.onCanceledError: ${e.message}", level = SentryLevel.ERROR)
        }


        override fun onNetworkError(e: ApolloNetworkException) {
            SentryExt.addBreadcrumb("StoreWatcher.onNetworkError: ${e.message}", level = SentryLevel.ERROR)
        }

        override fun onParseError(e: ApolloParseException) {
            SentryExt.addBreadcrumb("StoreWatcher.onParseError: ${e.message}", level = SentryLevel.ERROR)
        }

        override fun onHttpError(e: ApolloHttpException) {
            SentryExt.addBreadcrumb("StoreWatcher.onHttpError: ${e.message}", level = SentryLevel.ERROR)
        }

        override fun onFailure(e: ApolloException) {
            SentryExt.addBreadcrumb("StoreWatcher.onFailure: ${e.message}", level = SentryLevel.ERROR)
            // throwable carrying the stack trace captured when this watcher was created
            Throwable().stackTrace = stackTrace
        }


        // Null data is split by source. From the network it is treated as a backend error and
        // thrown. From the cache it is rerouted to onFailure as a network exception. postValue is
        // used because LiveData accepts it from any thread.
        override fun onResponse(response: Response<FragmentData<T>>) {
            val data = response.data()
            if (data == null) {
                SentryExt.addBreadcrumb("StoreWatcher.onResponse: null data", level = SentryLevel.WARNING)
                if (!response.fromCache()) {
                    SentryExt.addBreadcrumb("StoreWatcher.onResponse: backend produced null data", level = SentryLevel.ERROR)
                    throw BackendUnexpectedData()
                } else {
                    onFailure(ApolloNetworkException("No cache data available"))
                }
            } else {
                postValue(data)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        @Suppress("UNCHECKED_CAST")
        watcher = (call as ApolloQueryCall<FragmentData<T>>).watcher()
        watcher?.enqueueAndWatch(callback)
    }

    override fun onInactive() {
        super.onInactive()
        watcher?.cancel()
        // Cleared so a later onActive creates a new watcher instead of reusing the cancelled one.
        watcher = null
    }
}
