/*
 * Function object that builds a MerchantHistoryQuery.AsMerchantRefundEntry by handing the
 * ResponseReader to that type's invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object NodeAsMerchantRefundEntryReader : (ResponseReader) ->
MerchantHistoryQuery.AsMerchantRefundEntry {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.AsMerchantRefundEntry =
      MerchantHistoryQuery.AsMerchantRefundEntry.invoke(reader)
}
