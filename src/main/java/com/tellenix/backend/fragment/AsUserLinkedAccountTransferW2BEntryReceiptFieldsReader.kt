/*
 * Reads one receipt-field list item as a BaseReceiptField8 and hands the parsing to the
 * single-object reader.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUserLinkedAccountTransferW2BEntryReceiptFieldsReader : Function1<ResponseReader.ListItemReader, HistoryNodeFragment.BaseReceiptField8> {
  /**
   * readObject gives the lambda a reader scoped to this item's nested object, and the lambda's
   * result becomes the item's value.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): HistoryNodeFragment.BaseReceiptField8 =
    reader.readObject<HistoryNodeFragment.BaseReceiptField8> { objectReader ->
        return@readObject AsUserLinkedAccountTransferW2BEntryReceiptFieldObjectReader.invoke(objectReader)
    }
}
