/*
 * Lists prospect states. AgentProspectInput writes the rawValue, which is identical to each name,
 * as its state field.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class AgentProspectState(override val rawValue: String) : EnumValue {
  DEAD_ZONE("DEAD_ZONE"),
  NEEDS_SCOUTING("NEEDS_SCOUTING"),
  VISITED("VISITED"),
  PROSPECT("PROSPECT"),
  NOT_OPENED("NOT_OPENED"),
  OPENED("OPENED"),
  REQUEST_TO_BE_AGENT("REQUEST_TO_BE_AGENT"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object
}
