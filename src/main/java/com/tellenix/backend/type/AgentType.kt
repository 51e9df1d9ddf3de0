/*
 * Lists agent categories, each with a rawValue identical to its name. UNKNOWN__ is a listed
 * constant like the others and has its own raw string.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class AgentType(override val rawValue: String) : EnumValue {
  REGULAR("REGULAR"),
  PREMIUM("PREMIUM"),
  BANK("BANK"),
  SUPERAGENT("SUPERAGENT"),
  MASTER("MASTER"),
  OUTLET("OUTLET"),
  CASHIER("CASHIER"),
  SINGLETON("SINGLETON"),
  HEAD_OFFICE("HEAD_OFFICE"),
  SAFE("SAFE"),
  TEST("TEST"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object
}
