/*
 * Function object that builds a MerchantHistoryQuery.AsMerchantSaleEntry by handing the
 * ResponseReader to that type's invoke.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object NodeAsMerchantSaleEntryReader : (ResponseReader) -> MerchantHistoryQuery.AsMerchantSaleEntry {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.AsMerchantSaleEntry = MerchantHistoryQuery.AsMerchantSaleEntry.invoke(reader)
}
