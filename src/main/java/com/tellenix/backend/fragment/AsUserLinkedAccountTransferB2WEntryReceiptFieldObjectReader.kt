/*
 * Builds one BaseReceiptField7 from a response object's reader by delegating to that type's invoke
 * factory, for use on list items.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUserLinkedAccountTransferB2WEntryReceiptFieldObjectReader : Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField7> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField7 =
    HistoryNodeFragment.BaseReceiptField7.invoke(reader)
}
