package com.tellenix.backend.type

import com.apollographql.apollo.api.EnumValue

/**
 * Where a document stands, from upload to review.
 */
enum class IdPhotoStatus(override val rawValue: String) : EnumValue {
  UPLOADING("UPLOADING"),
  FAILED_TO_UPLOAD("FAILED_TO_UPLOAD"),
  REVIEWING("REVIEWING"),
  ACCEPTED("ACCEPTED"),
  REJECTED("REJECTED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): IdPhotoStatus = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
