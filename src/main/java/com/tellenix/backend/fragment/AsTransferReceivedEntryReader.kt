/*
 * Parses an AsTransferReceivedEntry by forwarding the ResponseReader to that nested type's invoke
 * factory, so callers can pass it as a function.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferReceivedEntryReader : Function1<ResponseReader, HistoryNodeFragment.AsTransferReceivedEntry> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.AsTransferReceivedEntry =
    HistoryNodeFragment.AsTransferReceivedEntry.invoke(reader)
}
