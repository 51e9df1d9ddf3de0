/*
 * Represents a named document field whose value is optional; name is always written, and value
 * only when its Input is defined, so an absent value drops the key.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DocumentFieldInput(
  val name: String,
  val value: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("name", name)
    if (value.defined) {
      writer.writeString("value", value.value)
    }
  }
}
