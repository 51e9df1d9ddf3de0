/*
 * Turns a ResponseReader into a BaseReceiptField2 by handing it directly to that type's invoke
 * factory, with no reads or checks added.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferReceivedBaseReceiptReader :
    Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField2> {
  public override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField2 =
      HistoryNodeFragment.BaseReceiptField2.invoke(reader)
}
