/*
 * Writes the MerchantHistoryQuery variables into an Apollo input field writer, emitting last and
 * before only when each is marked defined, so unset inputs are left out of the request entirely.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.tellenix.backend.type.CustomType
import java.io.IOException

class MerchantHistoryQueryInputFieldMarshaller(
  private val query: MerchantHistoryQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    if (query.last.defined) {
      writer.writeInt("last", query.last.value as Int?)
    }
    if (query.before.defined) {
      writer.writeCustom("before", CustomType.DATETIME, query.before.value)
    }
  }
}
