/*
 * Reads one list element as a BaseReceiptField6 by opening it as a nested object and letting the
 * type's factory read it.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object AsBillPaymentBaseReceiptListReader :
    Function1<ListItemReader, HistoryNodeFragment.BaseReceiptField6> {
  /**
   * The !! throws NullPointerException when readObject yields null.
   */
  public override fun invoke(reader: ListItemReader): HistoryNodeFragment.BaseReceiptField6 = reader.readObject { reader ->
      HistoryNodeFragment.BaseReceiptField6.invoke(reader)
  }!!
}
