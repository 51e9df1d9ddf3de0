/*
 * Writes BaseReceiptField2 items as nested objects in list order, each serialized by the
 * marshaller that the item itself supplies.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object AsTransferReceivedBaseReceiptsWriter :
    Function2<List<HistoryNodeFragment.BaseReceiptField2>?, ListItemWriter, Unit> {
  public override fun invoke(list: List<HistoryNodeFragment.BaseReceiptField2>?,
      listItemWriter: ListItemWriter): Unit {
    // A null list, like an empty one, writes no items at all.
    if (list != null) {
          for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
