package com.tellenix.backend

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory
import com.datadog.android.log.Logger
import com.tellenix.util.OkHttpTimingListener
import com.tellenix.util.WaveApp
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * The Repository that talks to the backend at [serverUrl]. Once logged in, every request carries the
 * session the backend gave (`Authorization: Bearer <sId>`). Results are normalized into an in-memory
 * cache keyed by node id, which FragmentHandles point into.
 */
class NetworkRepository(app: WaveApp, val serverUrl: String) : Repository() {

    private val timingLogger = Logger.Builder().apply {
        setDatadogLogsEnabled(false)
        setLogcatLogsEnabled(true)
        setNetworkInfoEnabled(false)
    }.build()

    override val client: ApolloClient = ApolloClient.builder()
        .serverUrl(serverUrl)
        .okHttpClient(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(
                        app.sessionId?.let { request.newBuilder().header("Authorization", "Bearer $it").build() }
                            ?: request
                    )
                }
                .cookieJar(SessionCookies())
                .eventListenerFactory { call ->
                    OkHttpTimingListener(call.request().header("X-APOLLO-OPERATION-NAME"), timingLogger, app)
                }
                .build()
        )
        .normalizedCache(
            LruNormalizedCacheFactory(EvictionPolicy.builder().maxSizeBytes(CACHE_SIZE_BYTES).build()),
            NodeCacheKeyResolver()
        )
        .addAllWaveAdapters()
        .build()

    override suspend fun <D : Operation.Data, T : Any, V : Operation.Variables> fetch(
        query: Query<D, T, V>,
        fetcher: Fetcher
    ): RepoResult<T> = client.query(query).responseFetcher(fetcher.apolloFetcher).execute().toRepoResult(query)

    override suspend fun <D : Operation.Data, T : Any, V : Operation.Variables> mutate(
        mutation: Mutation<D, T, V>
    ): RepoResult<T> = client.mutate(mutation).execute().toRepoResult(mutation)

    private fun <T : Any> Response<T>.toRepoResult(op: Operation<*, *, *>) =
        RepoResult(data ?: throw BackendUnexpectedData(), op.variables(), isFromCache)

    /**
     * Keeps the cookies the backend sets while this process runs: a login's session travels as one
     * until the app keeps the session it returns.
     */
    private class SessionCookies : CookieJar {
        private val cookies = mutableMapOf<String, Cookie>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this.cookies[it.name] = it }

        @Synchronized
        override fun loadForRequest(url: HttpUrl) = cookies.values.filter { it.matches(url) }
    }

    companion object {
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024
    }
}
