package com.tellenix.backend

import com.tellenix.components.Item

/**
 * Fetches one page of a query, and converts a fetched page to list items.
 */
interface PagedQueryDelegate<Page> {
    /**
     * The Page returned here is what getItems later receives.
     */
    suspend fun getPage(pageSize: Int, cursor: String?, fetcher: Repository.Fetcher): Page

    fun getItems(page: Page): List<Item>
}
