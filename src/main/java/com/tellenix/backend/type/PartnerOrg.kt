package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * The partner organisation a wallet or agent belongs to.
 */
enum class PartnerOrg(override val rawValue: String) : EnumValue {
  SN_UBA("SN_UBA"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any partner not listed here reads as UNKNOWN__, so a new partner on the server never breaks
     * parsing.
     */
    fun safeValueOf(rawValue: String): PartnerOrg = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
