/*
 * Function object that builds a MerchantHistoryQuery.AsMerchantSweepReceivedEntry by handing the
 * given ResponseReader to that type's invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object NodeAsMerchantSweepReceivedEntryReader : (ResponseReader) ->
MerchantHistoryQuery.AsMerchantSweepReceivedEntry {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.AsMerchantSweepReceivedEntry =
      MerchantHistoryQuery.AsMerchantSweepReceivedEntry.invoke(reader)
}
