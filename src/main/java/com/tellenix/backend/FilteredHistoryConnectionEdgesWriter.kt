/*
 * Writes a list of edges by writing each edge's marshaller as an object item.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseWriter

object FilteredHistoryConnectionEdgesWriter : (List<MerchantHistoryQuery.Edge?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(
    list: List<MerchantHistoryQuery.Edge?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items, while a null edge passes a null marshaller to writeObject.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
