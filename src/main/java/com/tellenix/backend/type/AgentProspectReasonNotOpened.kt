/*
 * Lists the reasons a prospect was not opened. Each rawValue equals its constant's name, and
 * AgentProspectInput writes that string as reasonNotOpened.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class AgentProspectReasonNotOpened(override val rawValue: String) : EnumValue {
  TOO_CLOSE_EXISTING_AGENT("TOO_CLOSE_EXISTING_AGENT"),
  DID_NOT_MEET_BASIC_CRITERIA("DID_NOT_MEET_BASIC_CRITERIA"),
  NEVER_VISITED("NEVER_VISITED"),
  OWNER_UNREACHABLE("OWNER_UNREACHABLE"),
  OWNER_UNINTERESTED("OWNER_UNINTERESTED"),
  OWNER_TOOK_TOO_LONG_TO_DECIDE("OWNER_TOOK_TOO_LONG_TO_DECIDE"),
  OTHER("OTHER"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object
}
