/*
 * Checks how CurrencyAmountAdapter and CurrencyAmount turn money into the "CODE amount" wire
 * string and back, and how amounts round and compare. Encoding must write plain digits, and
 * decoding must trim spaces and map an unrecognized code to UNKNOWN__. Comparing amounts in two
 * different currencies must fail.
 */
package com.tellenix.backend

import com.apollographql.apollo.api.CustomTypeValue
import com.tellenix.backend.type.Currency
import com.tellenix.models.CurrencyAmount
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.math.RoundingMode

class CurrencyAmountAdapterTest {
    @Test
    fun moneyTravelsAsCurrencyAndPlainAmount() {
        // "1E+3" is 1000 in exponent form, and it must go over the wire as "1000".
        val amount = CurrencyAmount(Currency.CFA, BigDecimal("1E+3"))
        val wire = CurrencyAmountAdapter.encode(amount)
        assertEquals("CFA 1000", wire.value)
        // compareTo ignores scale, so 1E+3 and 1000 compare as equal even where equals would not.
        assertEquals(amount.scalar.compareTo(CurrencyAmountAdapter.decode(wire).scalar), 0)
        assertEquals(CurrencyAmount(Currency.USD, BigDecimal("12.50")),
            CurrencyAmountAdapter.decode(CustomTypeValue.GraphQLString(" USD 12.50 ")))
        // The code match is case-sensitive here, so "usd" is not USD.
        assertEquals(Currency.UNKNOWN__, CurrencyAmount.fromSerialized("usd 1").currency)
    }

    @Test
    fun amountsRoundAndCompareWithinOneCurrency() {
        // HALF_UP rounds 12.5 up to 13.
        assertEquals(BigDecimal("13"), CurrencyAmount.fromSerialized("GHS 12.5").quantize(RoundingMode.HALF_UP).scalar)
        assertEquals(true, CurrencyAmount.fromSerialized("CFA 900") < CurrencyAmount.fromSerialized("CFA 1000"))
        // CFA and USD cannot be ordered, so compareTo throws IllegalArgumentException.
        assertEquals(IllegalArgumentException::class.java, runCatching {
            CurrencyAmount.fromSerialized("CFA 1").compareTo(CurrencyAmount.fromSerialized("USD 1"))
        }.exceptionOrNull()?.javaClass)
    }
}
