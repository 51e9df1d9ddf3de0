/*
 * Turns the app and device report into a GraphQL input object for the server. The marshaller
 * visits all seventeen fields in declaration order and writes each one only when its Input is
 * defined. A field left as Input.absent() is missing from the request, while a defined field
 * holding null is written with a null value. Strings, integers, doubles and the one list each go
 * through the matching writer call, under a key that has to match the server's input field name.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * What the app reports about itself and the device. Every field is optional: a probe that failed
 * on the device leaves its field absent, and an absent field is left out of the request.
 * freeSpace and totalSpace take a null value, since the storage they measure may be unavailable;
 * that null is sent as an explicit null.
 */
data class ClientInfo(
  val appVersion: Input<String> = Input.absent(),
  val buildNumber: Input<Int> = Input.absent(),
  val packageName: Input<String> = Input.absent(),
  val androidVersion: Input<String> = Input.absent(),
  val androidVersionInt: Input<Int> = Input.absent(),
  val locales: Input<List<String>> = Input.absent(),
  val localeString: Input<String> = Input.absent(),
  val manufacturer: Input<String> = Input.absent(),
  val model: Input<String> = Input.absent(),
  val networkType: Input<String> = Input.absent(),
  val networkSubType: Input<String> = Input.absent(),
  val simOperator: Input<String> = Input.absent(),
  val simOperatorName: Input<String> = Input.absent(),
  val allocatedMemory: Input<Double> = Input.absent(),
  val maxMemory: Input<Double> = Input.absent(),
  val freeSpace: Input<Double?> = Input.absent(),
  val totalSpace: Input<Double?> = Input.absent()
) : InputType {
  /**
   * Nothing is written here. The lambda runs later, when Apollo hands it a writer, and reads the
   * field values at that time.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (appVersion.defined) {
      writer.writeString("appVersion", appVersion.value)
    }
    if (buildNumber.defined) {
      // Integer fields go through writeInt rather than writeString, so the server receives a
      // number.
      writer.writeInt("buildNumber", buildNumber.value)
    }
    if (packageName.defined) {
      writer.writeString("packageName", packageName.value)
    }
    if (androidVersion.defined) {
      writer.writeString("androidVersion", androidVersion.value)
    }
    if (androidVersionInt.defined) {
      writer.writeInt("androidVersionInt", androidVersionInt.value)
    }
    if (locales.defined) {
      // The locales are wrapped in a ListWriter that writes each string in list order when the
      // writer runs. An empty list still produces an empty list, and a defined null list passes
      // null in place of a ListWriter.
      writer.writeList("locales", locales.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItemWriter.writeString(it) }
        }
      })
    }
    if (localeString.defined) {
      writer.writeString("localeString", localeString.value)
    }
    if (manufacturer.defined) {
      writer.writeString("manufacturer", manufacturer.value)
    }
    if (model.defined) {
      writer.writeString("model", model.value)
    }
    if (networkType.defined) {
      writer.writeString("networkType", networkType.value)
    }
    if (networkSubType.defined) {
      writer.writeString("networkSubType", networkSubType.value)
    }
    if (simOperator.defined) {
      writer.writeString("simOperator", simOperator.value)
    }
    if (simOperatorName.defined) {
      writer.writeString("simOperatorName", simOperatorName.value)
    }
    if (allocatedMemory.defined) {
      // Memory and space figures go through writeDouble, so they are sent as floating-point
      // numbers, whole values included.
      writer.writeDouble("allocatedMemory", allocatedMemory.value)
    }
    if (maxMemory.defined) {
      writer.writeDouble("maxMemory", maxMemory.value)
    }
    if (freeSpace.defined) {
      writer.writeDouble("freeSpace", freeSpace.value)
    }
    if (totalSpace.defined) {
      writer.writeDouble("totalSpace", totalSpace.value)
    }
  }
}
