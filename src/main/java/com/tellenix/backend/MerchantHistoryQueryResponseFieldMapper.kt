/*
 * Builds a MerchantHistoryQuery.Data from a response reader by passing the reader straight to the
 * Data factory.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MerchantHistoryQueryResponseFieldMapper : ResponseFieldMapper<MerchantHistoryQuery.Data> {
  override fun map(responseReader: ResponseReader) = MerchantHistoryQuery.Data(responseReader)
}
