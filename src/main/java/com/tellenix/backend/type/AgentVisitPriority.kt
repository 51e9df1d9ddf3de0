/*
 * Lists visit priority levels as Apollo enum values, each rawValue matching its constant name.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class AgentVisitPriority(
  override val rawValue: kotlin.String
) : EnumValue {
  LOW("LOW"),

  MEDIUM("MEDIUM"),

  HIGH("HIGH"),

  URGENT("URGENT"),

  UNKNOWN__("UNKNOWN__");

  companion object
}
