/*
 * Builds a BaseReceiptField6 from a ResponseReader by delegating directly to that type's invoke
 * factory, with no extra reads or checks.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBillPaymentBaseReceiptReader :
    Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField6> {
  public override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField6 =
      HistoryNodeFragment.BaseReceiptField6.invoke(reader)
}
