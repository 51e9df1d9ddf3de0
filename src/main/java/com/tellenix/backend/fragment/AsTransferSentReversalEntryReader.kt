/*
 * Wraps AsTransferSentReversalEntry parsing in a Function1 object that forwards the ResponseReader
 * unchanged to that type's invoke factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsTransferSentReversalEntryReader : Function1<ResponseReader, HistoryNodeFragment.AsTransferSentReversalEntry> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.AsTransferSentReversalEntry =
    HistoryNodeFragment.AsTransferSentReversalEntry.invoke(reader)
}
