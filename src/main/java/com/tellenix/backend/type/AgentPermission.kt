/*
 * Lists agent permissions as GraphQL enum values, each rawValue equal to its constant's name.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/** Agent Permission */
enum class AgentPermission(override val rawValue: String) : EnumValue {
  SCAN_QR("SCAN_QR"),
  SCAN_NFC("SCAN_NFC"),
  DETECT_BLUR("DETECT_BLUR"),
  ISSUE_TEMP_CARD("ISSUE_TEMP_CARD"),
  CREDIT_CHECK("CREDIT_CHECK"),
  ISSUE_CARDS("ISSUE_CARDS"),
  VIEW_SETTLEMENTS("VIEW_SETTLEMENTS"),
  VIEW_COMMISSION("VIEW_COMMISSION"),
  REQUEST_SETTLEMENT("REQUEST_SETTLEMENT"),
  AGENT_APP_BETA("AGENT_APP_BETA"),
  SEND_APP_LINK("SEND_APP_LINK"),
  MANAGE_ASSISTANTS("MANAGE_ASSISTANTS"),
  CREATE_ASSISTANTS("CREATE_ASSISTANTS"),
  CAN_REQUEST_BANK_REBALANCE("CAN_REQUEST_BANK_REBALANCE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans values() in order for a matching rawValue, so an unmatched string such as "SCAN"
     * yields UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): AgentPermission = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
