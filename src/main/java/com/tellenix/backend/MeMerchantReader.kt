/*
 * Function object that builds a MerchantHistoryQuery.Merchant by handing the ResponseReader to
 * Merchant.invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object MeMerchantReader : (ResponseReader) -> MerchantHistoryQuery.Merchant {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.Merchant =
      MerchantHistoryQuery.Merchant.invoke(reader)
}
