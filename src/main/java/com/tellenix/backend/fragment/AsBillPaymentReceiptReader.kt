/*
 * Builds a ReceiptField from a ResponseReader by delegating directly to that type's invoke
 * factory, adding nothing of its own.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBillPaymentReceiptReader : Function1<ResponseReader, HistoryNodeFragment.ReceiptField> {
  public override fun invoke(reader: ResponseReader): HistoryNodeFragment.ReceiptField = HistoryNodeFragment.ReceiptField.invoke(reader)
}
