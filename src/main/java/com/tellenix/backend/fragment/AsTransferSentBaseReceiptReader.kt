/*
 * Turns a ResponseReader into a BaseReceiptField3 by handing it straight to that type's invoke
 * factory, adding no reads or checks of its own.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferSentBaseReceiptReader :
    Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField3> {
  public override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField3 =
      HistoryNodeFragment.BaseReceiptField3.invoke(reader)
}
