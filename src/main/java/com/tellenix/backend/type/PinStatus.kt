package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * The outcome of checking a PIN. RECOVERABLE means the PIN was wrong but can still be recovered.
 */
enum class PinStatus(override val rawValue: String) : EnumValue {
  CORRECT("CORRECT"),
  INCORRECT("INCORRECT"),
  RECOVERABLE("RECOVERABLE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");
}
