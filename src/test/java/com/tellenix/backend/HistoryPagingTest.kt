/*
 * Tests GraphqlDataSource paging, reached through livePagedListFromQuery, over a History delegate
 * that serves numbered entries and records each cursor it is asked for. The delegate can fail its
 * next call once and can answer network fetches from a different list than the cache. The list and
 * the loading state are watched through LiveData, and waitUntil advances the main looper until a
 * condition holds. One test shows that a failed page is fetched again after refresh, and the other
 * shows that a changed older page from the network leaves the first page as it was.
 */
package com.tellenix.backend

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.privolor.fake.FakeRepository
import com.tellenix.components.Item
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The paging that the home screen's history rests on: GraphqlDataSource over a delegate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryPagingTest {

    /**
     * Entries 1..n, n the newest; a page is the newest entries before the cursor, oldest first.
     * Once [network] is set, the network answers it while the cache keeps [entries].
     */
    private class History(var entries: List<Int>) : PagedQueryDelegate<List<Int>> {
        /**
         * Every cursor asked for, including null for a first page, in call order.
         */
        val cursors = mutableListOf<String?>()
        var failNext = false
        var network: List<Int>? = null

        override suspend fun getPage(pageSize: Int, cursor: String?, fetcher: Repository.Fetcher): List<Int> {
            cursors += cursor
            if (failNext) {
                // Cleared before the throw, so only one call fails and the retry succeeds.
                failNext = false
                throw BackendNetworkError(Exception("offline"))
            }
            val answered = network.takeIf { fetcher == Repository.Fetcher.NETWORK_ONLY } ?: entries
            // With entries 1..20 and page size 10, a null cursor gives 11..20 and cursor "11"
            // gives 1..10.
            return answered.filter { cursor == null || it < cursor.toInt() }.takeLast(pageSize)
        }

        override fun getItems(page: List<Int>) = page.map { Item(it.toString(), 0, it) }
    }

    /**
     * The state the data source reports into; the tests wait on it for FAILED.
     */
    private val state = MutableLiveData(LoadingState.NEW)
    private var list: PagedList<Item>? = null

    /**
     * observeForever keeps the newest PagedList in list, including one that replaces it after a
     * refresh or invalidation.
     */
    private fun open(history: History, policy: GraphqlDataSource.FetchingPolicy = GraphqlDataSource.FetchingPolicy.NETWORK_FIRST) =
        history.livePagedListFromQuery(FakeRepository(), 10, 10, state, policy)
            .observeForever { list = it }

    private fun shown() = list!!.snapshot().map { it.model }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            // Gives up after 5 s, reporting what was shown and the state.
            check(System.currentTimeMillis() < end) { "timed out; shown ${list?.snapshot()?.map { it.model }}, ${state.value}" }
            // Moves the paused main looper 10 ms at a time, so posted loads run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun aFailedPageIsRetriedOnRefreshAndANewerFirstPageReplacesTheList() {
        val history = History((1..20).toList())
        open(history)
        waitUntil { list?.size == 10 }

        history.failNext = true
        // Reaching the tenth item asks for the page before "11", and that fetch fails.
        list!!.loadAround(9)
        waitUntil { state.value == LoadingState.FAILED }

        history.entries = (1..21).toList()
        runBlocking { (list!!.dataSource as GraphqlDataSource<*>).refresh() }
        waitUntil { shown().firstOrNull() == 21 }
        // The failed page was asked again; the new list's first page is the one refresh fetched.
        waitUntil { history.cursors.size == 4 }
        // Counts: null for the first load and for the refreshed first page, and "11" for the
        // failed fetch and its retry.
        assertEquals(mapOf(null to 2, "11" to 2), history.cursors.groupingBy { it }.eachCount())
    }

    @Test
    fun anOlderPageFoundStaleInTheBackgroundDoesNotBecomeTheFirstPage() {
        val history = History((1..20).toList())
        // Under this policy the first page comes from the cache, and network answers are compared
        // against it.
        open(history, GraphqlDataSource.FetchingPolicy.CACHE_AND_NETWORK)
        waitUntil { list?.size == 10 }
        // Kept to detect, by identity, when a new list replaces it.
        val first = list

        // Only entry 5 differs, so only the older page (1..10) comes back changed.
        history.network = (1..20).map { if (it == 5) -5 else it }
        list!!.loadAround(9)
        waitUntil { list !== first && list!!.size > 0 }
        // The new list still starts from the newest page, 20 down to 11.
        assertEquals((20 downTo 11).toList(), shown())
    }
}
