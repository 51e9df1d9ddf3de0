/*
 * Builds the GraphQL input object for an agent transaction. amount is the only required field and
 * is always written as the MONEY custom scalar. Every other field defaults to Input.absent() and
 * is written only when defined, so a defined null becomes an explicit null.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.tellenix.models.CurrencyAmount

data class AgentTransactionInput(
  val amount: CurrencyAmount,
  val walletId: Input<String> = Input.absent(),
  val userReference: Input<String> = Input.absent(),
  val type: Input<AgentTransactionType> = Input.absent(),
  val userInterface: Input<UserInterface> = Input.absent(),
  val coords: Input<CoordinatesInput> = Input.absent()
  ) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("amount", CustomType.MONEY, amount)
    if (walletId.defined) {
      // walletId and userReference are Kotlin strings, but they go out as the ID custom scalar
      // rather than as plain strings.
      writer.writeCustom("walletId", CustomType.ID, walletId.value)
    }
    if (userReference.defined) {
      writer.writeCustom("userReference", CustomType.ID, userReference.value)
    }
    if (type.defined) {
      writer.writeString("type", type.value?.rawValue)
    }
    if (userInterface.defined) {
      writer.writeString("userInterface", userInterface.value?.rawValue)
    }
    if (coords.defined) {
      writer.writeObject("coords", coords.value?.marshaller())
    }
  }
}
