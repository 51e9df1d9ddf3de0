/*
 * Function object that hands a ResponseReader to MerchantHistoryQuery.Node.invoke and returns the
 * resulting Node.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeNodeReader : (ResponseReader) -> MerchantHistoryQuery.Node {
  override fun invoke(reader: ResponseReader): MerchantHistoryQuery.Node = MerchantHistoryQuery.Node.invoke(reader)
}
