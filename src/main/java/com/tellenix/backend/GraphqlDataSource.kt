/*
 * A paging source that loads items keyed by string id, fetching pages of nodes through a delegate
 * by the chosen fetching policy and mapping them to items. Every load goes through fetchItems,
 * which runs the policy's fetcher, posts the loading state and keeps a failed request so retry can
 * run it again. The Factory owns one in-memory cache shared by every source it creates.
 * invalidateIfStale writes newer pages there and calls invalidate, and the next source reads each
 * entry once. refresh can only check the first page after loadInitial has run.
 */
package com.tellenix.backend

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.ItemKeyedDataSource
import com.tellenix.components.Item
import com.tellenix.util.readOnly
import com.privolor.scopes.WaveScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class GraphqlDataSource<PageNode>(
        val delegate: PagedQueryDelegate<List<PageNode>>,
        val cache: DataSourceInMemoryCache<List<PageNode>>,
        data: MutableLiveData<LoadingState>?,
        fetchingPolicy: FetchingPolicy
) : ItemKeyedDataSource<String, Item>() {

    /**
     * A caller-supplied LiveData is reused, so loading state stays observable across sources made
     * by the same Factory; otherwise state starts at NEW.
     */
    private val _loadingState = data ?: MutableLiveData<LoadingState>(LoadingState.NEW)

    private val _errorMessage = MutableLiveData<String>()

    private val loadingState = _loadingState.readOnly()

    private val errorMessage = _errorMessage.readOnly()

    /**
     * Request params and callback of the last failed load, guarded by retryLock because failures
     * are recorded from coroutines.
     */
    private var pendingRetry: Pair<Pair<Int, String?>, LoadCallback<Item>>? = null

    private lateinit var initialQuery: Pair<Int, String?>

    private lateinit var initialQueryResult: List<PageNode>

    private val retryLock = Any()

    fun retry() {
        synchronized(retryLock) {
            pendingRetry?.let { (pendingParams, pendingCallback) ->
                WaveScope.launch { fetchItems(pendingParams, pendingCallback) }
            }
            // Cleared even when nothing was pending, so a second retry call cannot fetch the same
            // page twice.
            pendingRetry = null
        }
    }

    /**
     * The first four policies differ only in the Repository fetch mode; CACHE_AND_NETWORK also
     * checks cached data against the network in the background.
     */
    private val fetcher: suspend (Pair<Int, String?>) -> List<PageNode> = {
        when (fetchingPolicy) {
            FetchingPolicy.CACHE_ONLY -> fetchQuerySingleResult(it, Repository.Fetcher.CACHE_ONLY)
            FetchingPolicy.NETWORK_ONLY -> fetchQuerySingleResult(it, Repository.Fetcher.NETWORK_ONLY)
            FetchingPolicy.CACHE_FIRST -> fetchQuerySingleResult(it, Repository.Fetcher.CACHE_FIRST)
            FetchingPolicy.NETWORK_FIRST -> fetchQuerySingleResult(it, Repository.Fetcher.NETWORK_FIRST)
            FetchingPolicy.CACHE_AND_NETWORK -> fetchQueryCacheAndNetwork(it)
        }
    }

    internal suspend fun fetchQuerySingleResult(
            params: Pair<Int, String?>,
            fetchMode: Repository.Fetcher
    ): List<PageNode> {
        // An entry written by invalidateIfStale is used once and removed, so the reloaded source
        // shows it without a new request; later loads with the same params go to the delegate.
        return cache.readAndRemove(params)
                ?: delegate.getPage(params.first, params.second, fetchMode)
    }

    // Serves cached results first and checks them against the network in the background.
    internal suspend fun fetchQueryCacheAndNetwork(
            params: Pair<Int, String?>
    ): List<PageNode> {
        val cached = cache.readAndRemove(params)
        if (cached != null) return cached

        // Set to false if the cache read throws, since the network result needs no staleness
        // check.
        var fromCache = true
        val results = try {
            delegate.getPage(params.first, params.second, Repository.Fetcher.CACHE_ONLY)
        } catch (e: BackendError) {
            fromCache = false
            delegate.getPage(params.first, params.second, Repository.Fetcher.NETWORK_ONLY)
        }

        if (fromCache) {
            WaveScope.launch {
                try {
                    invalidateIfStale(results, params)
                } catch (e: BackendError) {
                }
            }
        }

        return results
    }

    private suspend fun fetchItems(params: Pair<Int, String?>, callback: LoadCallback<Item>) {
        try {
            _loadingState.postValue(LoadingState.LOADING)
            val results = fetcher(params)
            // Only the page matching the initial params is kept, for refresh to compare later.
            if (::initialQuery.isInitialized && params == initialQuery) initialQueryResult = results
            val result = delegate.getItems(results).reversed()
            // A page of zero items posts FINISHED; any other page posts WAITING.
            _loadingState.postValue(if (result.isNotEmpty()) LoadingState.WAITING else LoadingState.FINISHED)
            callback.onResult(result)
        } catch (be: BackendError) {
            synchronized(retryLock) {
                // The callback is not called on failure, so the load stays open until retry
                // completes it.
                pendingRetry = params.copy() to callback
            }
            _loadingState.postValue(LoadingState.FAILED)
            _errorMessage.postValue(be.localizedMessage)
        }
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<Item>) {
        // The cursor is always null for the first page; requestedInitialKey only chooses between a
        // blocking load and one launched on the main dispatcher.
        initialQuery = params.requestedLoadSize to null

        if (params.requestedInitialKey != null) {
            runBlocking { fetchItems(initialQuery, callback) }
        } else {
            WaveScope.launch(context = Dispatchers.Main) { fetchItems(initialQuery, callback) }
        }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<Item>) {
        WaveScope.launch { fetchItems(params.requestedLoadSize to params.key, callback) }
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<Item>) {
        // Loading only goes forward, so nothing is ever prepended.
        callback.onResult(emptyList())
    }

    override fun getKey(item: Item): String {
        // This id becomes the cursor passed to the delegate by loadAfter.
        return item.id
    }

    suspend fun refresh() {
        if (pendingRetry != null) {
            retry()
        }

        // Skipped until the first page has loaded.
        if (::initialQueryResult.isInitialized) {
            invalidateIfStale(initialQueryResult, initialQuery)
        }
    }

    internal suspend fun invalidateIfStale(results: List<PageNode>, params: Pair<Int, String?>) {
        // If the network fails, the cached page is compared instead and the network error is
        // rethrown. Any mismatch is written to the shared cache before invalidate, so the
        // replacement source reads it first.
        val latest = try {
            delegate.getPage(params.first, params.second, Repository.Fetcher.NETWORK_ONLY)
        } catch (be: BackendError) {
            try {
                val cachedResults = delegate.getPage(params.first, params.second, Repository.Fetcher.CACHE_ONLY)
                if (cachedResults != results) {
                    cache.write(params, cachedResults)
                    invalidate()
                }
            } catch (e: BackendError) {
            }
            throw be
        }

        if (results != latest) {
            cache.write(params, latest)
            invalidate()
        }
    }

    class Factory<PageNode>(
            private val delegate: PagedQueryDelegate<List<PageNode>>,
            private val loadingState: MutableLiveData<LoadingState>?,
            private val fetchingPolicy: FetchingPolicy
    ) : DataSource.Factory<String, Item>() {

        /**
         * Lives in the Factory so entries outlast the source that invalidated itself.
         */
        private val cache = DataSourceInMemoryCache<List<PageNode>>()

        override fun create(): GraphqlDataSource<PageNode> {
            return GraphqlDataSource(delegate, cache, loadingState, fetchingPolicy)
        }

    }

    enum class FetchingPolicy {
        CACHE_ONLY, NETWORK_ONLY, CACHE_FIRST, NETWORK_FIRST, CACHE_AND_NETWORK
    }

    class DataSourceInMemoryCache<Result> {
        private val cachedQueries = mutableMapOf<Pair<Int, String?>, Result>()

        fun write(params: Pair<Int, String?>, result: Result) {
            synchronized(cachedQueries) { cachedQueries[params] = result }
        }

        /**
         * Returns null when nothing is stored for these params.
         */
        fun readAndRemove(params: Pair<Int, String?>): Result? {
            return synchronized(cachedQueries) { cachedQueries.remove(params) }
        }
    }

}
