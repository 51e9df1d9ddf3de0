/*
 * Wraps AsUserLinkedAccountTransferB2WEntry parsing in a Function1 object that passes the
 * ResponseReader unchanged to that type's invoke factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUserLinkedAccountTransferB2WEntryReader : Function1<ResponseReader, HistoryNodeFragment.AsUserLinkedAccountTransferB2WEntry> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.AsUserLinkedAccountTransferB2WEntry =
    HistoryNodeFragment.AsUserLinkedAccountTransferB2WEntry.invoke(reader)
}
