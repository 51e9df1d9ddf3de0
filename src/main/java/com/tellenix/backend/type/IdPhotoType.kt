package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * The kind of a document or photo kept for a wallet. The rawValue also tags background uploads
 * ("type:<rawValue>"), and it equals the constant name, so valueOf reads such a tag back.
 */
enum class IdPhotoType(override val rawValue: String) : EnumValue {
  GOV_ID("GOV_ID"),
  GOV_ID_BACK("GOV_ID_BACK"),
  BIZ_REGISTRATION("BIZ_REGISTRATION"),
  WAVE_BUSINESS_CONTRACT("WAVE_BUSINESS_CONTRACT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unlike valueOf, an unlisted value yields UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): IdPhotoType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
