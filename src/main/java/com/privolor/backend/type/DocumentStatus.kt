package com.privolor.backend.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An enumeration of what the status for a document is
 */
sealed interface DocumentStatus : Parcelable {
  val code: String

  companion object {
    /**
     * Convert raw string value into a known enum value
     */
    fun safeValueOf(rawValue: String): DocumentStatus {
      // Exact, case-sensitive match. Any other string, including an empty one, becomes UNKNOWN__
      // instead of throwing, so a new status needs a branch here too.
      return when (rawValue) {
        "ACCEPTED" -> ACCEPTED
        "MISSING" -> MISSING
        "SUBMITTED" -> SUBMITTED
        else -> UNKNOWN__(rawValue)
      }

    }
  }

  @Parcelize
  object ACCEPTED : DocumentStatus {
    override val code: String = "ACCEPTED"
  }

  @Parcelize
  object MISSING : DocumentStatus {
    override val code: String = "MISSING"
  }

  @Parcelize
  object SUBMITTED : DocumentStatus {
    override val code: String = "SUBMITTED"
  }

  @Parcelize
  data class UNKNOWN__(override val code: String) : DocumentStatus {
    override fun toString(): String = "UNKNOWN__($code)"
  }
}
