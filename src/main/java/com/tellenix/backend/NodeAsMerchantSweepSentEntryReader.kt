/*
 * Function object that builds a MerchantHistoryQuery.AsMerchantSweepSentEntry by handing the given
 * ResponseReader to that type's invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object NodeAsMerchantSweepSentEntryReader : (ResponseReader) ->
MerchantHistoryQuery.AsMerchantSweepSentEntry {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.AsMerchantSweepSentEntry =
      MerchantHistoryQuery.AsMerchantSweepSentEntry.invoke(reader)
}
