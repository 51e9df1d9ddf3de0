/*
 * Wraps AsTransferReceivedReversalEntry parsing in a Function1 object that passes the given
 * ResponseReader unchanged to that type's own invoke factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferReceivedReversalEntryReader : Function1<ResponseReader, HistoryNodeFragment.AsTransferReceivedReversalEntry> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.AsTransferReceivedReversalEntry =
    HistoryNodeFragment.AsTransferReceivedReversalEntry.invoke(reader)
}
