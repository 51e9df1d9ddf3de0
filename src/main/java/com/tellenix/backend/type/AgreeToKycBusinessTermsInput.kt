/*
 * Wraps one required integer version as GraphQL input; its marshaller always writes it under the
 * "version" key.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AgreeToKycBusinessTermsInput(
  val version: Int,
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller.invoke { writer ->
      writer.writeInt("version", version)}
  }
}
