/*
 * Wraps the parsing function of HistoryNodeFragment.AsUserLinkedAccountTransferW2BEntry in a
 * singleton Function1, so it can be passed as a reader value.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUserLinkedAccountTransferW2BEntryReader : Function1<ResponseReader, HistoryNodeFragment.AsUserLinkedAccountTransferW2BEntry> {
  override fun invoke(reader: ResponseReader): HistoryNodeFragment.AsUserLinkedAccountTransferW2BEntry =
      HistoryNodeFragment.AsUserLinkedAccountTransferW2BEntry.invoke(reader)
}
