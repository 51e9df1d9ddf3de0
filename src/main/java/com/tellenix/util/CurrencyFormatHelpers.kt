/*
 * Renders a CurrencyAmount as styled text, shrinking the trailing suffix of CFA amounts only, and
 * offers a plain-function form of CurrencyAmount.format.
 */
package com.tellenix.util

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.tellenix.backend.type.Currency
import com.tellenix.models.CurrencyAmount

// Formats the amount and, for CFA, shrinks the trailing
// non-digit suffix
fun CurrencyAmount.formatWithSmallerSuffix(): SpannableString {
    val rendered = currency.amountFormatter
        .format(scalar)
    val spannable = SpannableString(rendered)
    if (currency == Currency.CFA) {
        // The regex takes the run of non-digits at the very end, such as " F" in "1.000 F", and
        // the span shrinks it to 60% size; if no such run exists nothing is styled.
        val matched = "(\\D+)$".toRegex().find(rendered)
        matched?.also {
            spannable
                .setSpan(
                    RelativeSizeSpan(0.6f),
                    it.range.first,
                    rendered.length,
                    0
                )
        }
    }
    return spannable
}


fun format(amount: CurrencyAmount): String = amount.format()
