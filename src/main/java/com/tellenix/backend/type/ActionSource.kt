/*
 * Lists action source values for GraphQL, each rawValue equal to its constant's name, including
 * UNKNOWN__.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class ActionSource(override val rawValue: String) : EnumValue {
  ANNOUNCEMENT("ANNOUNCEMENT"),
  CONTACT_SEARCH("CONTACT_SEARCH"),
  BUSINESS_SEARCH("BUSINESS_SEARCH"),
  ENTER_DETAILS("ENTER_DETAILS"),
  SCAN_QR("SCAN_QR"),
  PAYMENT_LINK("PAYMENT_LINK"),
  CHECKOUT_API("CHECKOUT_API"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
