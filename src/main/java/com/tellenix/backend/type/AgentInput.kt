/*
 * Builds the variables object for a GraphQL input type describing an agent, whose thirty fields
 * all start out absent. The marshaller writes only the fields whose Input is defined, so a caller
 * can send a partial update: an omitted field stays out of the JSON, while a field set to null is
 * sent as an explicit null. Each field's type picks its writer call. Enums are sent as raw
 * strings, money goes through the MONEY custom scalar, and coordinates delegate to their own
 * marshaller.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.tellenix.models.CurrencyAmount

/**
 * Constructing AgentInput(city = Input.fromNullable("X")) sends only city.
 * Input.fromNullable(null) instead marks the field defined with a null value, which the marshaller
 * writes as "city": null.
 */
data class AgentInput(
  val coords: Input<CoordinatesInput> = Input.absent(),
  val principalName: Input<String> = Input.absent(),
  val principalMobile: Input<String> = Input.absent(),
  val name: Input<String> = Input.absent(),
  val region: Input<String> = Input.absent(),
  val city: Input<String> = Input.absent(),
  val subcity: Input<String> = Input.absent(),
  val neighborhood: Input<String> = Input.absent(),
  val subNeighborhood: Input<String> = Input.absent(),
  val landmark: Input<String> = Input.absent(),
  val assistantMobiles: Input<List<String>> = Input.absent(),
  val partnerOrg: Input<PartnerOrg> = Input.absent(),
  val agentType: Input<AgentType> = Input.absent(),
  val neighborhoodType: Input<Int> = Input.absent(),
  val locationScore: Input<String> = Input.absent(),
  val recommendationScore: Input<Int> = Input.absent(),
  val openingHours: Input<String> = Input.absent(),
  val contactMobile: Input<String> = Input.absent(),
  val whatsappMobile: Input<String> = Input.absent(),
  val replacesAgentId: Input<String> = Input.absent(),
  val fundingMode: Input<AgentFundingType> = Input.absent(),
  val settlementMode: Input<AgentSettlementType> = Input.absent(),
  val personalFundsAvailable: Input<CurrencyAmount> = Input.absent(),
  val bankDistance: Input<Double> = Input.absent(),
  val bankCost: Input<CurrencyAmount> = Input.absent(),
  val avgExternalDeposits: Input<CurrencyAmount> = Input.absent(),
  val avgExternalWithdraws: Input<CurrencyAmount> = Input.absent(),
  val hasSafe: Input<Boolean> = Input.absent(),
  val isMoneyKeptInShop: Input<Boolean> = Input.absent(),
  val isMoneyLeftWithAssistant: Input<Boolean> = Input.absent()
) : InputType {
  // For coords, a defined Input holding null makes value?.marshaller() null, so writeObject emits
  // a null object instead of nested fields.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (coords.defined) {       writer.writeObject("coords", coords.value?.marshaller())
    }
    if (principalName.defined) {
      writer.writeString("principalName", principalName.value)
    }
    if (principalMobile.defined) {
      writer.writeString("principalMobile", principalMobile.value)
    }
    if (name.defined) {
      writer.writeString("name", name.value)
    }
    if (region.defined) {
      writer.writeString("region", region.value)
    }
    if (city.defined) {
      writer.writeString("city", city.value)
    }
    if (subcity.defined) {
      writer.writeString("subcity", subcity.value)
    }
    if (neighborhood.defined) {
      writer.writeString("neighborhood", neighborhood.value)
    }
    if (subNeighborhood.defined) {
      writer.writeString("subNeighborhood", subNeighborhood.value)
    }
    if (landmark.defined) {
      writer.writeString("landmark", landmark.value)
    }
    // A null list reaches writeList as a null ListWriter and is written as null. Otherwise each
    // mobile string is written in list order.
    if (assistantMobiles.defined) {
      writer.writeList("assistantMobiles", assistantMobiles.value?.let { inputList ->
        InputFieldWriter.ListWriter { listItemWriter ->
          inputList.forEach { listItemWriter.writeString(it) }
        }
      })
    }
    // Enum fields are written as their rawValue string rather than the Kotlin constant name, and
    // agentType, fundingMode and settlementMode repeat this pattern.
    if (partnerOrg.defined) {
      writer.writeString("partnerOrg", partnerOrg.value?.rawValue)
    }
    if (agentType.defined) {
      writer.writeString("agentType", agentType.value?.rawValue)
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
    if (openingHours.defined) {
      writer.writeString("openingHours", openingHours.value)
    }
    if (contactMobile.defined) {
      writer.writeString("contactMobile", contactMobile.value)
    }
    if (whatsappMobile.defined) {
      writer.writeString("whatsappMobile", whatsappMobile.value)
    }
    if (replacesAgentId.defined) {
      writer.writeString("replacesAgentId", replacesAgentId.value)
    }
    if (fundingMode.defined) {
      writer.writeString("fundingMode", fundingMode.value?.rawValue)
    }
    if (settlementMode.defined) {
      writer.writeString("settlementMode", settlementMode.value?.rawValue)
    }
    // CurrencyAmount values go to writeCustom with CustomType.MONEY, so their JSON form comes from
    // the adapter the client has for that scalar. bankCost and both averages below take the same
    // path.
    if (personalFundsAvailable.defined) {
      writer.writeCustom("personalFundsAvailable", CustomType.MONEY,
          personalFundsAvailable.value)
    }
    // bankDistance is the only Double field and is written as a JSON number.
    if (bankDistance.defined) {
      writer.writeDouble("bankDistance", bankDistance.value)
    }
    if (bankCost.defined) {
      writer.writeCustom("bankCost", CustomType.MONEY, bankCost.value)
    }
    if (avgExternalDeposits.defined) {
      writer.writeCustom("avgExternalDeposits", CustomType.MONEY,
          avgExternalDeposits.value)
    }
    if (avgExternalWithdraws.defined) {
      writer.writeCustom("avgExternalWithdraws", CustomType.MONEY,
          avgExternalWithdraws.value)
    }
    // The three flags are written as JSON booleans, or as null when defined without a value.
    if (hasSafe.defined) {
      writer.writeBoolean("hasSafe", hasSafe.value)
    }
    if (isMoneyKeptInShop.defined) {
      writer.writeBoolean("isMoneyKeptInShop", isMoneyKeptInShop.value)
    }
    if (isMoneyLeftWithAssistant.defined) {
      writer.writeBoolean("isMoneyLeftWithAssistant", isMoneyLeftWithAssistant.value)
    }
  }
}
