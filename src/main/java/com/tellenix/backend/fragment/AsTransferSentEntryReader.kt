/*
 * Turns a ResponseReader into an AsTransferSentEntry by delegating directly to that nested type's
 * invoke factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferSentEntryReader : Function1<ResponseReader, HistoryNodeFragment.AsTransferSentEntry> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.AsTransferSentEntry =
    HistoryNodeFragment.AsTransferSentEntry.invoke(reader)
}
