package com.tellenix.models

import android.os.Parcelable
import com.tellenix.backend.type.Currency
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An amount of money in one currency. On the wire (the Money scalar) it is the currency's raw value,
 * a space and the plain decimal amount, e.g. "CFA 1500".
 */
@Parcelize
data class CurrencyAmount(val currency: Currency, val scalar: BigDecimal) : Parcelable, Comparable<CurrencyAmount> {

    fun toSerialized(): String = "${currency.rawValue} ${scalar.toPlainString()}"

    fun isPositive(): Boolean = scalar.signum() > 0

    fun isZero(): Boolean = scalar.signum() == 0

    /** Rounds to whole units of the currency. */
    fun quantize(roundingMode: RoundingMode): CurrencyAmount = copy(scalar = scalar.setScale(0, roundingMode))

    /** Amounts of two currencies can't be compared. */
    override fun compareTo(other: CurrencyAmount): Int {
        require(currency == other.currency) { "Can't compare $currency with ${other.currency}" }
        return scalar.compareTo(other.scalar)
    }

    companion object {
        fun fromSerialized(serialized: String): CurrencyAmount {
            val (currency, scalar) = serialized.trim().split(' ', limit = 2)
            return CurrencyAmount(Currency.safeValueOf(currency), BigDecimal(scalar.trim()))
        }
    }
}
