/*
 * Turns a ResponseReader into a BaseReceiptField4 by handing it straight to that type's invoke
 * factory, with no reads or checks of its own.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferReceivedReversalBaseReceiptReader :
    Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField4> {
  public override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField4 =
      HistoryNodeFragment.BaseReceiptField4.invoke(reader)
}
