package com.tellenix.backend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.tellenix.components.Item

/**
 * Builds a live paged list whose pages are fetched through the given delegate.
 */
fun <PageNode> PagedQueryDelegate<List<PageNode>>.livePagedListFromQuery(
    repo: Repository,
    pageSize: Int,
    initialLoadSizeHint: Int,
    loadingState: MutableLiveData<LoadingState>?,
    fetchingPolicy: GraphqlDataSource.FetchingPolicy
): LiveData<PagedList<Item>> =
    LivePagedListBuilder(
        GraphqlDataSource.Factory(this, loadingState, fetchingPolicy),
        PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(initialLoadSizeHint)
                .build()
    ).build()
