package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.tellenix.models.CurrencyAmount

/**
 * A person-to-person transfer as sent by SendMutation: the fields a proposed transfer carries to
 * the server. clientId lets the server recognise a retried transfer. The optional fields are
 * written only when defined.
 */
data class P2PTransferInput(
  val recipientMobile: String,
  val sendAmount: CurrencyAmount,
  val receiveAmount: CurrencyAmount,
  val clientId: String,
  val recipientName: Input<String> = Input.absent(),
  val coords: Input<CoordinatesInput> = Input.absent(),
  val actionUrl: Input<String> = Input.absent(),
  val actionSource: Input<ActionSource> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("recipientMobile", recipientMobile)
    // Amounts go out through the adapter registered for CustomType.MONEY.
    writer.writeCustom("sendAmount", CustomType.MONEY, sendAmount)
    writer.writeCustom("receiveAmount", CustomType.MONEY, receiveAmount)
    writer.writeString("clientId", clientId)
    if (recipientName.defined) {
      writer.writeString("recipientName", recipientName.value)
    }
    if (coords.defined) {
      writer.writeObject("coords", coords.value?.marshaller())
    }
    if (actionUrl.defined) {
      writer.writeString("actionUrl", actionUrl.value)
    }
    if (actionSource.defined) {
      writer.writeString("actionSource", actionSource.value?.rawValue)
    }
  }
}
