/*
 * Builds one BaseReceiptField8 from a response object's reader by delegating to that type's invoke
 * factory, for use on list items.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUserLinkedAccountTransferW2BEntryReceiptFieldObjectReader : Function1<ResponseReader, HistoryNodeFragment.BaseReceiptField8> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.BaseReceiptField8 =
    HistoryNodeFragment.BaseReceiptField8.invoke(reader)
}
