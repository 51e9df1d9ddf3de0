/*
 * Reads one list element as a BaseReceiptField4 by opening it as a nested object and passing that
 * reader to the type's factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object AsTransferReceivedReversalBaseReceiptListReader :
    Function1<ListItemReader, HistoryNodeFragment.BaseReceiptField4> {
  /**
   * The !! turns a null object result into a NullPointerException, so callers never get null.
   */
  public override fun invoke(reader: ListItemReader): HistoryNodeFragment.BaseReceiptField4 = reader.readObject { reader ->
      HistoryNodeFragment.BaseReceiptField4.invoke(reader)
  }!!
}
