/*
 * Writes a list of BaseReceiptField3 values as list items, one object per element, each serialized
 * by its own marshaller.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsTransferSentEntryReceiptFieldsWriter : Function2<List<HistoryNodeFragment.BaseReceiptField3>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HistoryNodeFragment.BaseReceiptField3>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and elements are written in list order.
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}
