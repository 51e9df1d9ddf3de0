/*
 * Reads one receipt-field list item as a BaseReceiptField5, passing the object to the
 * single-object reader.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferSentReversalEntryReceiptFieldsReader : Function1<ResponseReader.ListItemReader, HistoryNodeFragment.BaseReceiptField5> {
  /**
   * readObject gives the lambda a reader scoped to this item's nested object, and the lambda's
   * result becomes the item's value.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): HistoryNodeFragment.BaseReceiptField5 =
    reader.readObject<HistoryNodeFragment.BaseReceiptField5> { objectReader ->
        return@readObject AsTransferSentReversalEntryReceiptFieldObjectReader.invoke(objectReader)
    }
}
