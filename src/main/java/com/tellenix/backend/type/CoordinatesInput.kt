/*
 * Holds a longitude/latitude pair as a GraphQL input object, and its marshaller writes lng and lat
 * every time.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CoordinatesInput(
  val lng: Double,
  val lat: Double,
  val provider: Input<String> = Input.absent(),
  val accuracy: Input<Double> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeDouble("lng", lng)
    writer.writeDouble("lat", lat)
    // An absent provider or accuracy leaves the key out of the written object rather than writing
    // null.
    if (provider.defined) {
      writer.writeString("provider", provider.value)
    }
    if (accuracy.defined) {
      writer.writeDouble("accuracy", accuracy.value)
    }
  }
}
