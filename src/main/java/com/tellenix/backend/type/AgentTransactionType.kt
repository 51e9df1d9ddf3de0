/*
 * Lists transaction kinds. AgentTransactionInput sends the rawValue, which equals each constant's
 * name.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

enum class AgentTransactionType(override val rawValue: String) : EnumValue {
  USER("USER"),
  REBALANCE("REBALANCE"),
  BUSINESS("BUSINESS"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object
}
