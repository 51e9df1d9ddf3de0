/*
 * Reads one edge of a list by passing FilteredHistoryConnectionEdgeReader to the list item's
 * readObject, which builds the Edge.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object FilteredHistoryConnectionEdgesReader : (ResponseReader.ListItemReader) -> MerchantHistoryQuery.Edge {
  override fun invoke(reader: ResponseReader.ListItemReader): MerchantHistoryQuery.Edge = reader.readObject(FilteredHistoryConnectionEdgeReader)
}
