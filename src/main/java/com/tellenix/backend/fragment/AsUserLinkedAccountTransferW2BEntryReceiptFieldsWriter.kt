/*
 * Writes a list of BaseReceiptField8 values as list items, one object per element, each serialized
 * by its own marshaller.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsUserLinkedAccountTransferW2BEntryReceiptFieldsWriter : Function2<List<HistoryNodeFragment.BaseReceiptField8>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HistoryNodeFragment.BaseReceiptField8>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and elements are written in list order.
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}
