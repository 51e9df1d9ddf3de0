/*
 * Fetches one page of merchant history from the backend and turns it into list items. getPage
 * builds a MerchantHistoryQuery from the page size and an ISO date-time cursor. It walks the
 * response down to its edges and pairs each usable edge and node with a handle to its receipt
 * fragment. getItems then turns each triple into an Item keyed by the edge cursor, printed in the
 * same ISO format, so the one shared formatter ties cursors and item keys together.
 */
package com.privolor.business

import com.apollographql.apollo.api.Input
import com.tellenix.backend.BackendUnexpectedData
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.MerchantHistoryQuery
import com.tellenix.backend.PagedQueryDelegate
import com.tellenix.backend.Repository
import com.tellenix.backend.expect
import com.tellenix.backend.or
import com.tellenix.backend.fragment.MerchantReceiptFragment
import com.tellenix.components.Item
import org.joda.time.format.ISODateTimeFormat

class MerchantHistoryPaginationDelegate(val repo: Repository, val viewModel: MerchantHomeViewModel) : PagedQueryDelegate<List<Triple<MerchantHistoryQuery.Edge, MerchantHistoryQuery.Node, FragmentHandle<MerchantReceiptFragment>>>> {
    private val format = ISODateTimeFormat.dateTime() // For converting cursor <-> Date
    override suspend fun getPage(
        entriesPerPage: Int,
        cursor: String?,
        fetcher: Repository.Fetcher
    ): List<Triple<MerchantHistoryQuery.Edge, MerchantHistoryQuery.Node, FragmentHandle<MerchantReceiptFragment>>> {
        // A null cursor stays null inside the optional input. Otherwise the string must parse as
        // an ISO date-time, or parseDateTime throws before any fetch is made.
        val query = MerchantHistoryQuery(
            Input.optional(entriesPerPage),
            Input.optional(cursor?.let { format.parseDateTime(it).toDate() })
        )

        val result = repo.fetch(query, fetcher)

        // Each level from me down to edges passes through or, whose block throws
        // BackendUnexpectedData, so a response missing any of these levels fails the whole page
        // instead of yielding an empty list.
        return result.data.me.expect()
                              .or { throw BackendUnexpectedData() }
                              .merchant
                              .or { throw BackendUnexpectedData() }
                              .filteredHistoryConnection
                              .or { throw BackendUnexpectedData() }
                              .edges
                              .or { throw BackendUnexpectedData() }
                              .filterNotNull()
                              .mapNotNull { edge ->
                                  val node = edge.node
                                  // Null edges were already dropped by filterNotNull, and an edge
                                  // whose node is null is dropped here, so a page can hold fewer
                                  // entries than entriesPerPage.
                                  if (node != null) {
                                      // The subtypes are tried in this order and the first
                                      // non-null one supplies the receipt fragment. A node
                                      // matching none of them falls back to the fragment on the
                                      // node itself.
                                      val fragment =
                                          if (node.asMerchantRefundEntry != null)
                                              node.asMerchantRefundEntry.fragments.merchantReceiptFragment
                                          else if (node.asMerchantSaleEntry != null)
                                              node.asMerchantSaleEntry.fragments.merchantReceiptFragment
                                          else if (node.asMerchantSweepReceivedEntry != null)
                                              node.asMerchantSweepReceivedEntry.fragments.merchantReceiptFragment
                                          else if (node.asMerchantSweepSentEntry != null)
                                              node.asMerchantSweepSentEntry.fragments.merchantReceiptFragment
                                          else if (node.asAgentTransactionEntry != null)
                                              node.asAgentTransactionEntry.fragments.merchantReceiptFragment
                                          else if (node.asTransferSentEntry != null)
                                              node.asTransferSentEntry.fragments.merchantReceiptFragment
                                          else
                                              node.fragments.merchantReceiptFragment

                                      if (fragment != null) {
                                          // The handle is taken from the same fetch result that
                                          // produced the fragment.
                                          Triple(edge, node, result.getHandle(fragment))
                                      } else { // node has an unknown typename!
                                          null
                                      }
                                  } else {
                                      null
                                  }
                              }
    }

    override fun getItems(page: List<Triple<MerchantHistoryQuery.Edge, MerchantHistoryQuery.Node, FragmentHandle<MerchantReceiptFragment>>>): List<Item> {
        return page.map {
            val (edge, node, fragment) = it

            // The item key is the edge cursor printed with the formatter getPage uses to parse
            // cursors. Every item uses the merchant_transaction_item layout, with content built
            // from the node, its fragment handle and the view model.
            Item(format.print(edge.cursor.time), R.layout.merchant_transaction_item, MerchantNewHistoryItem.fromNode(node, fragment, viewModel))
        }
    }
}
