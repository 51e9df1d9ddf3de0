/*
 * Reads one list element as a BaseReceiptField1 by opening it as a nested object and passing that
 * object reader to the type's factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object AsAgentTransactionBaseReceiptListReader :
    Function1<ListItemReader, HistoryNodeFragment.BaseReceiptField1> {
  /**
   * The !! turns a null object result into a NullPointerException, so callers never get null.
   */
  public override fun invoke(reader: ListItemReader): HistoryNodeFragment.BaseReceiptField1 = reader.readObject { reader ->
      HistoryNodeFragment.BaseReceiptField1.invoke(reader)
  }!!
}
