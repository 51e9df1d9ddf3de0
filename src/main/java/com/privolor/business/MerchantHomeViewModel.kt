/*
 * Drives the merchant home screen. It watches the merchant's fragment data from the repository and
 * a paged transaction history, and combines them with a few shared flags (refetchIsInFlight,
 * didFailToLoad, pagedTxHistoryLoadingState) into LiveData for the spinners, the empty state, the
 * header and the offline message. Button handlers open other screens through the ActionRunner,
 * passing handles taken from the current fragment data. refetch() reloads the merchant data and
 * the history at the same time, and the isRefetching flag blocks a second refetch until the first
 * ends.
 */
package com.privolor.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.BackendNetworkError
import com.tellenix.backend.GraphqlDataSource
import com.tellenix.backend.LoadingState
import com.tellenix.backend.MerchantHomeQuery
import com.tellenix.backend.Repository
import com.tellenix.backend.getHandle
import com.tellenix.backend.launchFlow
import com.tellenix.backend.livePagedListFromQuery
import com.tellenix.backend.or
import com.tellenix.backend.fragment.MerchantHomeFragment
import com.tellenix.backend.type.ClientInfo
import com.tellenix.shared.TimeOffsetStore
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.formatWithSmallerSuffix
import com.tellenix.util.liveDataBy
import com.tellenix.util.liveVar
import com.tellenix.util.reportClientInfo
import com.tellenix.util.times
import com.tellenix.util.tuple
import com.privolor.monitoring.SentryExt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class MerchantHomeViewModel(private val repo: Repository, params: MerchantHomeParams, clientInfo: ClientInfo, private val deviceTimeOffsetStore: TimeOffsetStore) : ViewModel() {
    init {
        SentryExt.addBreadcrumb("MerchantHomeViewModel init")

        reportClientInfo(clientInfo, repo)
    }

    val actions: ActionRunner<Actions<UNIT>> = ActionRunner(noopActions())

    /** MerchantHomeFragment Fragment data */
    private val fragmentData = repo.observeImpl(params.handle, MerchantHomeFragment::class.java)

    /** Current value of the MerchantHomeFragment Fragment data */
    val wFragmentData by watch(fragmentData)

    /**
     * Handed to livePagedListFromQuery below; the spinner, empty-state and offline flags all read
     * this loading state.
     */
    private val pagedTxHistoryLoadingState = MutableLiveData(LoadingState.NEW)

    /** Transaction history pagination */
    val pagedTxHistory =
            MerchantHistoryPaginationDelegate(repo, this)
                    .livePagedListFromQuery(
                            repo = repo,
                            pageSize = 10,
                            initialLoadSizeHint = 10,
                            pagedTxHistoryLoadingState,
                            GraphqlDataSource.FetchingPolicy.NETWORK_FIRST
                    )
    /**
     * The map below ignores this flag's value, so setting it only makes txHistoryHasItems
     * re-evaluate for the same paged list.
     */
    val txHistoryUpdated = MutableLiveData(false)

    private val txHistoryHasItems = pagedTxHistory.times(txHistoryUpdated).map { (pagedList, _) -> !pagedList.isEmpty() }

    /**
     * refetchTxHistory() calls refresh() on this data source, so the cast must hold for whatever
     * the pager produces.
     */
    val wDataSource by watch(pagedTxHistory.map { it.dataSource as GraphqlDataSource<*> })

    private val refetchIsInFlight: MutableLiveData<Boolean> = liveVar(false)

    // Spinner to be displayed at top of screen while refreshing.
    // It is shown:
    // - while a refetch is in flight
    // - while the history is still loading and nothing is shown yet
    val showTopSpinner = tuple(refetchIsInFlight, pagedTxHistory, pagedTxHistoryLoadingState).map { (refetching, pagedList, loading) ->
        refetching || (pagedList.isEmpty() && loading == LoadingState.LOADING)
    }
    /**
     * The bottom spinner appears only when the top one is hidden, so both never show at once. For
     * example, loading more with items on screen and no refetch gives top false and bottom true.
     */
    val showBottomSpinner = pagedTxHistoryLoadingState.times(showTopSpinner).map { (loading, topSpinner) -> !topSpinner && loading == LoadingState.LOADING }
    val showTxFrame = showTopSpinner.times(txHistoryHasItems).map { (topSpinner, hasItems) -> topSpinner || hasItems }
    /**
     * The empty state needs all three conditions, so a list still loading or being refetched is
     * not reported as empty.
     */
    val historyIsEmptyAndLoadingFinished = liveDataBy {
        pagedTxHistory.o.isEmpty() && pagedTxHistoryLoadingState.o == LoadingState.FINISHED && !refetchIsInFlight.o
    }

    private val balance = fragmentData.map { it.fragment.user.merchantUser?.merchant?.wallet?.balance }
    private val volume = fragmentData.map { it.fragment.user.merchantUser?.volume }
    private val canSeeBalance = fragmentData.map { it.fragment.user.merchantUser?.permissions?.canSeeBalance ?: false }

    /**
     * Without the balance permission the header shows the volume instead. A missing permission
     * counts as false (see canSeeBalance).
     */
    private val _headerValue = tuple(canSeeBalance, balance, volume).map { (canSeeBalance, balance, volume) ->
        if (!canSeeBalance) volume else balance
    }
    val headerValue = _headerValue.map { it?.formatWithSmallerSuffix() }
    val headerSubtitle = canSeeBalance.map { WaveApp.trans(if (it) R.string.balance else R.string.todays_volume) }

    private val didFailToLoad = liveVar(false)
    /**
     * Hidden while a refetch runs, so a retry clears the error at once. After that, either a
     * failed merchant fetch or a failed history page marks the screen offline.
     */
    val isOffline = liveDataBy { !refetchIsInFlight.o && (didFailToLoad.o || pagedTxHistoryLoadingState.o == LoadingState.FAILED) }
    /**
     * The message depends on the header's contents: the balance wording when the balance is
     * visible, the volume wording otherwise.
     */
    val offlineError = canSeeBalance.times(isOffline).map { (canSee, offline) ->
        when {
            offline && canSee -> WaveApp.trans(R.string.error_merchant_offline_balance)
            offline && !canSee -> WaveApp.trans(R.string.error_merchant_offline_volume)
            else -> null
        }
    }

    /**
     * Null when the permission is absent. onSendPaymentLinkClicked treats null as allowed.
     */
    private val wCanGenerateStaticPaymentLink by watch(fragmentData.map { it.fragment.user.merchantUser?.permissions?.canGenerateStaticPaymentLink })


    /** Refetch logic */
    private var isRefetching = false

    fun onScanQrClicked() = actions.launchFlow {
        // Passes the new screen a handle for the merchant's enter-amount fragment, taken from the
        // currently watched fragment data.
        actions.whenVisible().launch(MerchantEnterAmountActivity::class.java, MerchantEnterAmountParams(wFragmentData.or(err).getHandle(wFragmentData.or(err).fragment.user.merchantUser.or(err).merchant.fragments.merchantEnterAmountFragment)))
    }

    fun onSendPaymentLinkClicked() = actions.launchFlow {
        // Only an explicit false shows the "coming soon" dialog; true or null opens the
        // payment-link screen.
        if (wCanGenerateStaticPaymentLink != false)
            actions.whenVisible().launch(MerchantPaymentLinkActivity::class.java, MerchantPaymentLinkParams(wFragmentData.or(err).getHandle(wFragmentData.or(err).fragment.user.merchantUser.or(err).merchant.fragments.merchantPaymentLinkFragment)))
        else
            actions.whenVisible().showDialog(WaveApp.trans(R.string.coming_soon), WaveApp.trans(R.string.error_payment_link_not_yet_available), WaveApp.trans(R.string.ok))
    }

    fun handleSettingsClicked() = actions.launchFlow {
        actions.whenVisible().launch(SettingsActivity::class.java, SettingsParams(wFragmentData.or(err).getHandle(wFragmentData.or(err).fragment.fragments.merchantSettingsFragment)))
    }

    fun setRefetching(value: Boolean) {
        isRefetching = value
    }

    /**
     * isRefetching is set before launching, so calls made while a refetch runs are dropped.
     * didFailToLoad is cleared so an earlier failure does not keep the offline state.
     */
    fun refetch() {
        if (!isRefetching) {
            isRefetching = true
            didFailToLoad.value = false
            actions.launchFlow(false) {
                try {
                    refetchIsInFlight.postValue(true)

                    // Both fetches run at the same time. Each catches BackendNetworkError itself,
                    // so one failing does not make awaitAll throw and abandon the other.
                    val fetchDeferred = listOf(
                            GlobalScope.async { refetchMerchantHome() },
                            GlobalScope.async { refetchTxHistory() }
                    )

                    fetchDeferred.awaitAll()
                } finally {
                    setRefetching(false)
                    refetchIsInFlight.postValue(false)
                }


            }
        }
    }

    private suspend fun refetchMerchantHome() {
        try {
            // The request's round-trip time and the server's currentTime go to the offset store,
            // which measures the device clock offset.
            val now = System.currentTimeMillis()
            val response = repo.fetch(MerchantHomeQuery())
            deviceTimeOffsetStore.measureOffset(System.currentTimeMillis() - now, response.data.currentTime)
        } catch (e: BackendNetworkError) {
            didFailToLoad.postValue(true)
        }
    }

    private suspend fun refetchTxHistory() {
        try {
            // When no data source exists yet, nothing is refreshed and no error is flagged.
            wDataSource?.refresh()
        } catch (e: BackendNetworkError) {
            didFailToLoad.postValue(true)
        }
    }
}
