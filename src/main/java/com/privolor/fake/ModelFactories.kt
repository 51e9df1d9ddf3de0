/*
 * Builders for fixed test values: whole CFA amounts and one mobile number.
 */
package com.privolor.fake

import com.tellenix.backend.type.Currency
import com.tellenix.models.CurrencyAmount
import java.math.BigDecimal

fun mkAmount(i: Int): CurrencyAmount {
    return CurrencyAmount(Currency.CFA, BigDecimal(i))
}

fun mkMobile(): String {
    return "+221777666555"
}
