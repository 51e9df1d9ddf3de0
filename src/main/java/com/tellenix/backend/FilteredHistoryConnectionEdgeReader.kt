/*
 * Hands a ResponseReader to MerchantHistoryQuery.Edge.invoke; FilteredHistoryConnectionEdgesReader
 * passes this object to readObject for each list item.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object FilteredHistoryConnectionEdgeReader : (ResponseReader) -> MerchantHistoryQuery.Edge {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.Edge = MerchantHistoryQuery.Edge.invoke(reader)
}
