/*
 * Reads one list element as a BaseReceiptField2 by opening it as a nested object and passing that
 * reader to the type's factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object AsTransferReceivedBaseReceiptListReader :
    Function1<ListItemReader, HistoryNodeFragment.BaseReceiptField2> {
  /**
   * The !! turns a null object result into a NullPointerException, so no null is returned.
   */
  public override fun invoke(reader: ListItemReader): HistoryNodeFragment.BaseReceiptField2 = reader.readObject { reader ->
      HistoryNodeFragment.BaseReceiptField2.invoke(reader)
  }!!
}
