/*
 * Carries a named bill field as GraphQL input, always writing name and writing value only when
 * defined.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BillFieldInput(
  val name: String,
  val value: Input<String?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller.invoke { writer ->
      writer.writeString("name", name)
      // Absent omits the key; a defined null still reaches writeString.
      if (value.defined) {
        writer.writeString("value", value.value)
      }}
  }
}
