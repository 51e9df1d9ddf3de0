/*
 * Turns raw currency code strings into Parcelable singleton values and keeps any unrecognised code
 * in an UNKNOWN__ wrapper instead of failing. safeValueOf is the way in from strings. Each known
 * object's code is the same string its branch matches, so code fed back into safeValueOf gives the
 * same value. @Parcelize lets every value travel through an Android Parcel.
 */
package com.privolor.backend.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An enumeration of supported currencies
 */
sealed interface Currency : Parcelable {
  /**
   * This is the exact string that safeValueOf matches on; for UNKNOWN__ it is the raw input
   * unchanged.
   */
  val code: String

  companion object {
    /**
     * Convert raw string value into a known enum value
     */
    fun safeValueOf(rawValue: String): Currency {
      // Matching is exact and case-sensitive, so "usd" yields UNKNOWN__("usd") rather than USD. An
      // object added without a branch here still parses as UNKNOWN__.
      return when (rawValue) {
        "ETB" -> ETB
        "CAD" -> CAD
        "CDF" -> CDF
        "CFA" -> CFA
        "EUR" -> EUR
        "GBP" -> GBP
        "GHS" -> GHS
        "GMD" -> GMD
        "GNF" -> GNF
        "KES" -> KES
        "MWK" -> MWK
        "NGN" -> NGN
        "QQD" -> QQD
        "SLE" -> SLE
        "TZS" -> TZS
        "UGX" -> UGX
        "UNIT" -> UNIT
        "USD" -> USD
        "XAF" -> XAF
        else -> UNKNOWN__(rawValue)
      }

    }
  }

  @Parcelize
  object CAD : Currency {
    override val code: String = "CAD"
  }

  @Parcelize
  object CDF : Currency {
    override val code: String = "CDF"
  }

  @Parcelize
  object CFA : Currency {
    override val code: String = "CFA"
  }

  @Parcelize
  object ETB : Currency {
    override val code: String = "ETB"
  }

  @Parcelize
  object EUR : Currency {
    override val code: String = "EUR"
  }

  @Parcelize
  object GBP : Currency {
    override val code: String = "GBP"
  }

  @Parcelize
  object GHS : Currency {
    override val code: String = "GHS"
  }

  @Parcelize
  object GMD : Currency {
    override val code: String = "GMD"
  }

  @Parcelize
  object GNF : Currency {
    override val code: String = "GNF"
  }

  @Parcelize
  object KES : Currency {
    override val code: String = "KES"
  }

  @Parcelize
  object MWK : Currency {
    override val code: String = "MWK"
  }

  @Parcelize
  object NGN : Currency {
    override val code: String = "NGN"
  }

  @Parcelize
  object QQD : Currency {
    override val code: String = "QQD"
  }

  @Parcelize
  object SLE : Currency {
    override val code: String = "SLE"
  }

  @Parcelize
  object TZS : Currency {
    override val code: String = "TZS"
  }

  @Parcelize
  object UGX : Currency {
    override val code: String = "UGX"
  }

  @Parcelize
  object UNIT : Currency {
    override val code: String = "UNIT"
  }

  @Parcelize
  object USD : Currency {
    override val code: String = "USD"
  }

  @Parcelize
  object XAF : Currency {
    override val code: String = "XAF"
  }

  /**
   * As a data class, two UNKNOWN__ values with the same code are equal, and toString shows the raw
   * code, for example UNKNOWN__(XYZ).
   */
  @Parcelize
  data class UNKNOWN__(override val code: String) : Currency {
    override fun toString(): String = "UNKNOWN__($code)"
  }
}
