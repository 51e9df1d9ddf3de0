/*
 * Builds one BaseReceiptField5 from a response object's reader by delegating to that type's invoke
 * factory, for use on list items.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferSentReversalEntryReceiptFieldObjectReader : Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField5> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField5 =
    HistoryNodeFragment.BaseReceiptField5.invoke(reader)
}
