/*
 * Identifies a bill favorite for deletion by its ID, written as the custom ID scalar rather than a
 * plain string.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DeleteBillFavoriteInput(
  val id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("id", CustomType.ID, id)
  }
}
