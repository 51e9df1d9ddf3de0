/*
 * Serializes a BaseReceiptField list by writing each element as a nested object through that
 * element's own marshaller, keeping list order.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BaseReceiptFieldListWriter : Function2<List<HistoryNodeFragment.BaseReceiptField>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HistoryNodeFragment.BaseReceiptField>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach { listItem ->
        listItemWriter.writeObject(listItem.marshaller())
      }
  }
}
