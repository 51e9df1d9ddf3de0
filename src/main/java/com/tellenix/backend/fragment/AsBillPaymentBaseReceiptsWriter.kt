/*
 * Writes BaseReceiptField6 items as nested objects in list order, each serialized by the
 * marshaller that the item provides.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object AsBillPaymentBaseReceiptsWriter :
    Function2<List<HistoryNodeFragment.BaseReceiptField6>?, ListItemWriter, Unit> {
  public override fun invoke(list: List<HistoryNodeFragment.BaseReceiptField6>?,
      listItemWriter: ListItemWriter): Unit {
    // A null list writes nothing, the same as an empty list.
    if (list != null) {
          for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
        }
    }
  }
}
