package com.tellenix.backend

import androidx.lifecycle.LiveData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher
import com.apollographql.apollo.internal.RealApolloCall
import com.apollographql.apollo.internal.ResponseFieldMapperFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * Base Repository which holds a reference to the graphql client
 */
abstract class Repository {

    abstract val client: ApolloClient

    /**
     * Fetch policies mapped to the matching Apollo response fetchers
     */
    enum class Fetcher(
        val apolloFetcher: ResponseFetcher
    ) {
        /**
         * requireNonNull makes enum initialization fail at once if a library fetcher is null,
         * instead of the failure surfacing later at a call.
         */
        CACHE_ONLY(
            Objects.requireNonNull(
                ApolloResponseFetchers.CACHE_ONLY,
                "CACHE_ONLY must not be null"
            )
        ),
        NETWORK_ONLY(
            Objects.requireNonNull(
                ApolloResponseFetchers.NETWORK_ONLY,
                "NETWORK_ONLY must not be null"
            )
        ),
        CACHE_FIRST(
            Objects.requireNonNull(
                ApolloResponseFetchers.CACHE_FIRST,
                "CACHE_FIRST must not be null"
            )
        ),
        NETWORK_FIRST(
            Objects.requireNonNull(
                ApolloResponseFetchers.NETWORK_FIRST,
                "NETWORK_FIRST must not be null"
            )
        );


    }

    /**
     * Add arbitrary data to the local store.
     * @param op Operation that defines the shape of the data
     * @param data Data to add
     * @param <D> Operation.Data type
     * @param <T> Value type
     * @param <V> Operation.Variables type
     */
    fun <D : Operation.Data, T : Any, V : Operation.Variables> add(
        op: Operation<D, T, V>,
        data: D
    ) = apply {
        // Writes data under op's shape and notifies store watchers; execute runs on the calling
        // thread.
        client.apolloStore().writeAndPublish(op, data).execute()
    }.let {
        RepoResult(data, op.variables(), false)

    }

    /**
     * For internal cache management
     * @see FragmentHandle
     */
    fun <T : GraphqlFragment> add(
        fragment: T
    ): FragmentHandle<T> {

        // The header's cacheName is the cache key, so adding a fragment with the same cacheName
        // overwrites the earlier entry.
        val fragmentHeader = FragmentQueryFragment(fragment)
        val variables =
            ParcelableVariables(emptyMap())
        // This mapper only fills the constructor; map throws if anything reads through it. Reads
        // build their own FragmentQuery with a real mapper.
        @Suppress("UNCHECKED_CAST")
        val mapper =
            object : ResponseFieldMapper<Any> {
                override fun map(responseReader: ResponseReader) = error("Not used")

            } as ResponseFieldMapper<FragmentQueryFragment>

        return FragmentQuery(
            key = CacheKey.from(fragmentHeader.cacheName),
            mapper = mapper,
            variables = variables
        ).let {
            add(
                it,
                FragmentData(fragmentHeader, variables)
            )
        }.getHandle(fragment)
    }

    /**
     * Get results of the provided query using the given [fetcher]
     */
    abstract suspend fun <D : Operation.Data, T : Any, V : Operation.Variables> fetch(
        query: Query<D, T, V>,
        fetcher: Fetcher = Fetcher.NETWORK_ONLY
    ): RepoResult<T>

    suspend fun <F : GraphqlFragment> getFragmentImpl(
        handle: FragmentHandle<out F>,
        c: Class<F>
    ): FragmentData<F> =
        handle.getFragmentQueryBuilder(
            client,
            getMapper(c)
        ).build()
            .execute()
            .data
            .expect()

    /**
     * The cast to RealApolloCall exposes toBuilder. A fresh ResponseFieldMapperFactory is needed
     * because the factory caches one mapper per operation class. Every FragmentQuery shares that
     * class, so a shared factory could hand back a mapper for another fragment type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : GraphqlFragment> FragmentHandle<out T>.getFragmentQueryBuilder(
        client: ApolloClient,
        mapper: ResponseFieldMapper<T>
    ) = (client.query(
        FragmentQuery(
            key = key, mapper = mapper,
            variables = variables
        )
    ) as RealApolloCall<FragmentData<T>>)
        .toBuilder()
        .responseFieldMapperFactory(ResponseFieldMapperFactory())
        .responseFetcher(ApolloResponseFetchers.CACHE_ONLY)

    /**
     * Returns a [LiveData] that watches the cache for the fragment referred to by [handle]
     * @param handle [FragmentHandle] of the fragment to observe
     * @see FragmentHandle
     * @see StoreWatcher
     */
    fun <T : GraphqlFragment> observeImpl(
        handle: FragmentHandle<out T>,
        cls: Class<T>
    ): LiveData<FragmentData<T>> = StoreWatcher(
        handle.getFragmentQueryBuilder(
            client,
            getMapper(cls)
        ).build()
    )

    /**
     * [observeImpl] with the fragment class given as a type argument: `repo.observe<F>(handle)`.
     */
    inline fun <reified T : GraphqlFragment> observe(handle: FragmentHandle<out T>): LiveData<FragmentData<T>> =
        observeImpl(handle, T::class.java)

    /**
     * Returns at once. The clear runs later in GlobalScope and cannot be cancelled through this
     * call. A delay of zero or less clears without waiting.
     */
    fun clearNormalizedCacheAsync(delayMillis: Long) {
        GlobalScope.launch {
            delay(delayMillis)
            client.clearNormalizedCache()
        }
    }

    /**
     * Send a Mutation to the API
     */
    abstract suspend fun <D : Operation.Data, T : Any, V : Operation.Variables> mutate(
        mutation: Mutation<D, T, V>
    ): RepoResult<T>

}

fun <T : GraphqlFragment, F : GraphqlFragment> FragmentData<T>.getHandle(fragment: F): FragmentHandle<F> {
  return FragmentHandle<F>(
    key = fragment.getCacheKey(),
    variables = this.variables,
  )
}

// Reads the fragment's id through its "id"/"getId" accessor.
fun GraphqlFragment.getCacheKey(): CacheKey {
  val clazz = this.javaClass
  // The fragment class must expose an "id" or "getId" method returning a String. Otherwise the
  // index or the cast throws.
  val idField = clazz.methods.filter { it.name == "id" || it.name == "getId" }
  return CacheKey.from(idField[0].invoke(this) as String)
}

// Resolves the generated companion's Mapper() by reflection.
fun <T> getMapper(clazz: Class<T>): ResponseFieldMapper<T> {
  // Each single() throws unless exactly one match exists, so the class needs one Companion and one
  // Mapper method.
  val companionClass = clazz.declaredClasses.single { it.simpleName == "Companion" }
  val companionField = clazz.fields.single { it.type == companionClass }
  // The companion is held in a static field, so no receiver is passed.
  val companionInstance = companionField.get(null)
  val mapperMethod = companionClass.methods.single { it.name == "Mapper" }
  return mapperMethod.invoke(companionInstance) as ResponseFieldMapper<T>
}
