/*
 * Function object that builds a MerchantHistoryQuery.AsAgentTransactionEntry by handing the
 * ResponseReader to that type's invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object NodeAsAgentTransactionEntryReader : (ResponseReader) ->
MerchantHistoryQuery.AsAgentTransactionEntry {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.AsAgentTransactionEntry =
      MerchantHistoryQuery.AsAgentTransactionEntry.invoke(reader)
}
