/*
 * Reformats the contents of an editable phone field by rebuilding the number one digit at a time
 * through PhoneNumberRenderer, ignoring every non-digit character, and works out where the cursor
 * belongs in the new text. Each call goes through the companion format, which makes a fresh
 * instance, so the national-prefix and cursor fields start empty for every edit.
 */
package com.privolor.components

import android.text.Editable
import com.tellenix.util.Country
import com.tellenix.util.nationalPrefix

class PhoneNumberRendererForTextWatcher private constructor(
    private val mRenderer: PhoneNumberRenderer
) {
    private var mUsingNationalPrefix: String = ""
    private var mHasCursor: Boolean = false
    private var mCursorPosition = 0

    private val country: Country
        get() = mRenderer.country

    private fun format(sequence: Editable, cursorBefore: Int): Pair<String, Int> {
        val cursorPos = cursorBefore - 1

        country.nationalPrefix?.apply {
            if(sequence.startsWith(this)) {
                mUsingNationalPrefix = this
            }
        }

        var result = ""

        var lastDigitParsed: Char? = null
        // A digit is appended only when the next digit is found, so the digit at or before
        // cursorPos is appended while mHasCursor is true; e.g. "123" with cursorBefore 2 puts the
        // cursor after the formatted "12".
        sequence.forEachIndexed { index, char ->
            if (char.isDigit()) {
                lastDigitParsed?.let {
                    result = result.addChar(it)
                    mHasCursor = false
                }
                lastDigitParsed = char
            }

            if (index == cursorPos) mHasCursor = true
        }

        lastDigitParsed?.let {
            result = result.addChar(it)
        }

        return Pair(result, mCursorPosition)
    }

    private fun String.addChar(char: Char): String {
        // The local prefix is required here, or formatAsNational throws.
        val nonFormattedNumber = country.localPrefix + this.removeNationalPrefix() + char
        val result = mRenderer.formatAsNational(
            nonFormattedNumber,
            !mUsingNationalPrefix.isBlank()
        )

        if(mHasCursor) mCursorPosition = result.length

        return result
    }
    private fun String.removeNationalPrefix(): String {
        mUsingNationalPrefix.takeUnless {
            it.isBlank()
        }?.let {
            if(this.startsWith(it)) {
                return this.removePrefix(it)
            }
        }

        return  this
    }

    companion object {
        /**
         * @return Pair.first -> formatted String; Pair.Second -> updated cursor position
         */
        fun format(renderer: PhoneNumberRenderer, sequence: Editable, cursorBefore: Int) =
            PhoneNumberRendererForTextWatcher(renderer).format(sequence, cursorBefore)
    }
}
