/*
 * Function object that builds a MerchantHistoryQuery.AsTransferSentEntry by handing the
 * ResponseReader to that type's invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object NodeAsTransferSentEntryReader : (ResponseReader) ->
MerchantHistoryQuery.AsTransferSentEntry {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.AsTransferSentEntry =
      MerchantHistoryQuery.AsTransferSentEntry.invoke(reader)
}
