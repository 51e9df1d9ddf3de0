/*
 * Function object that builds a MerchantHistoryQuery.FilteredHistoryConnection by handing the
 * given ResponseReader to that type's invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object MerchantFilteredHistoryConnectionReader : (ResponseReader) ->
MerchantHistoryQuery.FilteredHistoryConnection {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.FilteredHistoryConnection =
      MerchantHistoryQuery.FilteredHistoryConnection.invoke(reader)
}
