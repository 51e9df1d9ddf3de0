/*
 * Builds the GraphQL input for creating a named bill favorite: the bill type ID goes out as the
 * custom ID scalar, and each field is written as a nested object.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CreateBillFavoriteInput(
  val billTypeId: String,
  val name: String,
  val fields: List<BillFieldInput>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("billTypeId", CustomType.ID, billTypeId)
    writer.writeString("name", name)
    writer.writeList("fields") { listItemWriter ->
      fields.forEach { it.let { listItemWriter.writeObject(it.marshaller()) }
      }
    }
  }
}
