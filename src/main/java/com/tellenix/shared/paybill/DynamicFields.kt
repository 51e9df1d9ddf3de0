/*
 * Checks a text value's length against optional bounds. It returns a translated error paired with
 * a flag that is true only when the text is too long, or null when the length is valid.
 */
package com.tellenix.shared.paybill

import com.tellenix.lib.R
import com.tellenix.util.WaveApp

fun textFieldValidationError(value: String, name: String, minLengthOrNull: Int?, maxLengthOrNull: Int?): Pair<String, Boolean>? {
    val minLength = minLengthOrNull ?: -1
    val maxLength = maxLengthOrNull ?: Int.MAX_VALUE

    val len = value.length
    return when {
        // This case is checked first, so with min 3, max 3 and a 5-character value, the result is
        // the exact-length message with the flag true.
        minLength == maxLength && len != minLength -> WaveApp.trans(
            R.string.error_bill_text_exact,
            name,
            minLength
        ) to (len > maxLength)
        minLength == 1 && len < minLength -> WaveApp.trans(
            R.string.error_bill_field_required,
            name
        ) to false
        len < minLength -> WaveApp.trans(
            R.string.error_bill_text_too_short,
            name,
            minLength
        ) to false
        len > maxLength -> WaveApp.trans(
            R.string.error_bill_text_too_long,
            name,
            maxLength
        ) to true
        else -> null
    }
}
