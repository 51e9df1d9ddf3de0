package com.tellenix.components

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SubViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.tellenix.backend.type.Currency
import com.tellenix.lib.R
import com.tellenix.models.CurrencyAmount
import com.tellenix.util.WaveApp
import com.tellenix.util.liveVar
import com.tellenix.util.nakedFormatter
import com.tellenix.util.times
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParsePosition

/**
 * Clamps both bounds to the string, but a start past the clamped end still throws.
 */
internal fun String.robustSubstring(startIndex: Int, endIndex: Int): String =
        substring(Math.max(startIndex, 0), Math.min(endIndex, length))

internal fun String.countInstances(c: Char): Int =
        filter { it == c }.length

/**
 * An amount typed on the keypad. [text] is the amount as shown, grouped the way the currency's
 * formatter groups it but without the currency's symbol (CFA: "1.500"); [selection] is the cursor
 * in it. [amount] is the text read with that formatter, zero while the text is empty.
 */
class AmountField(owner: ViewModel, currency: LiveData<Currency>) : SubViewModel(owner) {
    val text: MutableLiveData<String> = liveVar("")
    val selection: MutableLiveData<Int> = liveVar(0)
    private val wCurrency by currency.watch()

    val amount: LiveData<CurrencyAmount> = (text * currency).map { (text, currency) ->
        CurrencyAmount(currency, parse(text, currency.nakedFormatter))
    }

    /**
     * Applies an edit of the field (a RequestListener): the result is regrouped and the cursor kept
     * after the same digits. An edit that would leave anything but digits and one decimal separator
     * is refused. Nothing is typed before the currency is known.
     */
    fun requestEditAmount(newText: String, oldText: String, start: Int, end: Int) {
        val formatter = (wCurrency ?: return).nakedFormatter
        val grouping = formatter.decimalFormatSymbols.groupingSeparator
        val decimal = formatter.decimalFormatSymbols.decimalSeparator
        var head = oldText.robustSubstring(0, start)
        // Deleting a group separator alone deletes the digit before it, or nothing would change.
        if (newText.isEmpty() && end == start + 1 && oldText.getOrNull(start) == grouping) {
            head = head.dropLast(1)
        }
        head += newText
        val raw = (head + oldText.robustSubstring(end, oldText.length)).filter { it != grouping }
        if (raw.any { !it.isDigit() && it != decimal } || raw.countInstances(decimal) > 1) return

        val formatted = if (raw.isEmpty()) "" else {
            val integerPart = raw.substringBefore(decimal).ifEmpty { "0" }
            // Only the integer part is regrouped: the decimals stay as typed.
            (formatter.clone() as DecimalFormat).apply { minimumFractionDigits = 0 }.format(BigDecimal(integerPart)) +
                    if (decimal in raw) decimal + raw.substringAfter(decimal) else ""
        }
        // The cursor goes after as many digits as stood before it, counted without separators.
        var charsBeforeCursor = head.count { it != grouping }
        var cursor = 0
        while (cursor < formatted.length && charsBeforeCursor > 0) {
            if (formatted[cursor] != grouping) charsBeforeCursor--
            cursor++
        }
        text.value = formatted
        selection.value = cursor
    }

    /**
     * Shows [scalar] in the field, with the cursor at its end.
     */
    fun setScalar(scalar: BigDecimal, currency: Currency = checkNotNull(wCurrency) { "Currency not known yet" }) {
        val formatted = currency.nakedFormatter.format(scalar)
        text.value = formatted
        selection.value = formatted.length
    }

    companion object {
        /**
         * The error to show for an amount of zero or less, or null for a positive one.
         */
        fun nonPositiveError(amount: CurrencyAmount): String? =
            if (amount.isPositive()) null else WaveApp.trans(R.string.error_amount_must_be_positive)

        private fun parse(text: String, formatter: DecimalFormat): BigDecimal =
            formatter.parse(text, ParsePosition(0)) as BigDecimal? ?: BigDecimal.ZERO
    }
}
