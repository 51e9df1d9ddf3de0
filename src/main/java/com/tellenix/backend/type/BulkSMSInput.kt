/*
 * Packages a bulk SMS request as GraphQL input: csv and copy are always written, while credit
 * amount and reason are written only when defined.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.tellenix.models.CurrencyAmount

data class BulkSMSInput(
  val csv: String,
  val copy: String,
  val creditAmount: Input<CurrencyAmount?> = Input.absent(),
  val creditReason: Input<String?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller.invoke { writer ->
      writer.writeString("csv", csv)
      writer.writeString("copy", copy)
      if (creditAmount.defined) {
        // The amount is written as the MONEY custom scalar rather than a plain string.
        writer.writeCustom("creditAmount", CustomType.MONEY, creditAmount.value)
      }
      if (creditReason.defined) {
        writer.writeString("creditReason", creditReason.value)
      }}
  }
}
