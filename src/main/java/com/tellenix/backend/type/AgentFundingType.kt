/*
 * Maps each funding type to its GraphQL raw string, which equals the constant's name.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/** Types of agent funding models */
enum class AgentFundingType(override val rawValue: String) : EnumValue {
  SELF_FUNDED("SELF_FUNDED"),
  WAVE_CAPITAL("WAVE_CAPITAL"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
