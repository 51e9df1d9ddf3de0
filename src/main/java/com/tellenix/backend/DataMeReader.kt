/*
 * Function object that builds a MerchantHistoryQuery.Me by handing the given ResponseReader to
 * Me.invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object DataMeReader : (ResponseReader) -> MerchantHistoryQuery.Me {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.Me = MerchantHistoryQuery.Me.invoke(reader)
}
