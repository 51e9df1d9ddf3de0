/*
 * Writes BaseReceiptField1 items as nested objects in list order, each through the marshaller that
 * the item itself supplies.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object AsAgentTransactionBaseReceiptsWriter :
    Function2<List<HistoryNodeFragment.BaseReceiptField1>?, ListItemWriter, Unit> {
  public override fun invoke(list: List<HistoryNodeFragment.BaseReceiptField1>?,
      listItemWriter: ListItemWriter): Unit {
    // A null list, like an empty one, writes no items at all.
    if (list != null) {
          for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
        }
    }
  }
}
