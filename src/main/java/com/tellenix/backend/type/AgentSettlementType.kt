/*
 * Lists agent settlement types, and each rawValue repeats its constant's name.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class AgentSettlementType(override val rawValue: String) : EnumValue {
  BANK("BANK"),
  SUPERAGENT("SUPERAGENT"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object
}
