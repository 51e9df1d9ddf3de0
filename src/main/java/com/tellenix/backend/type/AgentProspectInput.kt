/*
 * Packs an optional set of agent-prospect fields into a GraphQL input object. Every property
 * defaults to Input.absent(), and the marshaller writes a field only when its Input is defined. A
 * caller can therefore send a partial update by setting just the fields it wants. Enum fields go
 * out as their rawValue strings, and coords is nested through CoordinatesInput's own marshaller.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AgentProspectInput(
  val coords: Input<CoordinatesInput> = Input.absent(),
  val name: Input<String> = Input.absent(),
  val principalName: Input<String> = Input.absent(),
  val principalMobile: Input<String> = Input.absent(),
  val assistantName: Input<String> = Input.absent(),
  val assistantMobile: Input<String> = Input.absent(),
  val state: Input<AgentProspectState> = Input.absent(),
  val neighborhoodType: Input<Int> = Input.absent(),
  val locationScore: Input<String> = Input.absent(),
  val recommendationScore: Input<Int> = Input.absent(),
  val reasonNotOpened: Input<AgentProspectReasonNotOpened> = Input.absent()
  ) : InputType {
  /**
   * The defined check separates leaving a field out from sending null. Input.absent() skips the
   * key entirely, while a defined Input holding null writes the key with a null value.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (coords.defined) {
      writer.writeObject("coords", coords.value?.marshaller())
    }
    if (name.defined) {
      writer.writeString("name", name.value)
    }
    if (principalName.defined) {
      writer.writeString("principalName", principalName.value)
    }
    if (principalMobile.defined) {
      writer.writeString("principalMobile", principalMobile.value)
    }
    if (assistantName.defined) {
      writer.writeString("assistantName", assistantName.value)
    }
    if (assistantMobile.defined) {
      writer.writeString("assistantMobile", assistantMobile.value)
    }
    if (state.defined) {
      writer.writeString("state", state.value?.rawValue)
    }
    if (neighborhoodType.defined) {
      writer.writeInt("neighborhoodType", neighborhoodType.value)
    }
    if (locationScore.defined) {
      writer.writeString("locationScore", locationScore.value)
    }
    if (recommendationScore.defined) {
      writer.writeInt("recommendationScore", recommendationScore.value)
    }
    if (reasonNotOpened.defined) {
      writer.writeString("reasonNotOpened", reasonNotOpened.value?.rawValue)
    }
  }
}
