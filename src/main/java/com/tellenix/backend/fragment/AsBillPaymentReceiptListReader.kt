/*
 * Reads one list element as a ReceiptField by opening it as a nested object and passing it to the
 * type's factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object AsBillPaymentReceiptListReader : Function1<ListItemReader, HistoryNodeFragment.ReceiptField> {
  /**
   * The !! turns a null object result into a NullPointerException.
   */
  public override fun invoke(reader: ListItemReader): HistoryNodeFragment.ReceiptField =
      reader.readObject { reader ->
      HistoryNodeFragment.ReceiptField.invoke(reader)
  }!!
}
