/*
 * Turns a ResponseReader into an AsAgentTransactionEntry by passing it unchanged to that nested
 * type's invoke factory.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsAgentTransactionEntryReader : Function1<ResponseReader, HistoryNodeFragment.AsAgentTransactionEntry> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.AsAgentTransactionEntry =
    HistoryNodeFragment.AsAgentTransactionEntry.invoke(reader)
}
