package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * The two-letter country code, uppercase.
 */
enum class Country(override val rawValue: String) : EnumValue {
  ET("ET"),
  GH("GH"),
  NG("NG"),
  SN("SN"),
  CI("CI"),
  UG("UG"),
  QQ("QQ"),
  ML("ML"),
  BF("BF"),
  BJ("BJ"),
  TG("TG"),
  GM("GM"),
  NE("NE"),
  CM("CM"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching on rawValue is exact and case-sensitive. Any code not listed maps to UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): Country = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
