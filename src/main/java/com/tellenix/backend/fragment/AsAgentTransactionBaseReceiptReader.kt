/*
 * Turns a ResponseReader into a BaseReceiptField1 by handing it straight to that type's invoke
 * factory, adding no reads or checks of its own.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsAgentTransactionBaseReceiptReader :
    Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField1> {
  public override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField1 =
      HistoryNodeFragment.BaseReceiptField1.invoke(reader)
}
