/*
 * Reads one list element as a BaseReceiptField3 by opening it as a nested object and passing that
 * reader to the type's factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object AsTransferSentBaseReceiptListReader :
    Function1<ListItemReader, HistoryNodeFragment.BaseReceiptField3> {
  /**
   * The !! turns a null object result into a NullPointerException, so callers never get null.
   */
  public override fun invoke(reader: ListItemReader): HistoryNodeFragment.BaseReceiptField3 = reader.readObject { reader ->
          HistoryNodeFragment.BaseReceiptField3.invoke(reader)
  }!!
}
