/*
 * Maps currency codes to GraphQL enum values; safeValueOf searches the constants in order by raw
 * string and falls back to UNKNOWN__ for anything unmatched.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * The uppercase currency code.
 */
enum class Currency(override val rawValue: String) : EnumValue {
  CAD("CAD"),
  CFA("CFA"),
  ETB("ETB"),
  GBP("GBP"),
  GHS("GHS"),
  GMD("GMD"),
  KES("KES"),
  NGN("NGN"),
  TZS("TZS"),
  UGX("UGX"),
  USD("USD"),
  XAF("XAF"),
  QQD("QQD"),
  UNIT("UNIT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Currency = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
