/*
 * Describes the client device as a GraphQL input object whose marshaller writes its three required
 * strings, ID, name and model, with no optional fields.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DeviceInfo(
  val deviceId: String,
  val deviceName: String,
  val deviceModel: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("deviceId", deviceId)
    writer.writeString("deviceName", deviceName)
    writer.writeString("deviceModel", deviceModel)
  }
}
