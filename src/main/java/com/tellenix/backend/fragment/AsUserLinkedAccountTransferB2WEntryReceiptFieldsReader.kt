/*
 * Reads one receipt-field list item as a BaseReceiptField7 and hands the parsing to the
 * single-object reader.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUserLinkedAccountTransferB2WEntryReceiptFieldsReader : Function1<ResponseReader.ListItemReader, HistoryNodeFragment.BaseReceiptField7> {
  /**
   * readObject gives the lambda a reader scoped to this item's nested object, and the lambda's
   * result becomes the item's value.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): HistoryNodeFragment.BaseReceiptField7 =
    reader.readObject<HistoryNodeFragment.BaseReceiptField7> { objectReader ->
        return@readObject AsUserLinkedAccountTransferB2WEntryReceiptFieldObjectReader.invoke(objectReader)
    }
}
