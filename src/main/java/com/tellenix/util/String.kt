/*
 * String helpers: one builds styled text with chosen words in bold black, the other keeps only
 * digit characters.
 */
package com.tellenix.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.tellenix.lib.R

/**
 * Styles only the first occurrence of each word, since indexOf finds the first match: "a b a" with
 * "a" styles only index 0 to 1.
 */
fun String.makeWordsBold(vararg words:String?) : SpannableStringBuilder {
    val spanned = SpannableStringBuilder(this);
    for(word in words) {
        if (word === null) continue;
        // Make the word bold and black
        spanned.setSpan(
                StyleSpan(Typeface.BOLD),
                indexOf(word), indexOf(word) + word.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanned.setSpan(
                ForegroundColorSpan(getColorFromResourceId(R.color.black)),
                indexOf(word), indexOf(word) + word.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spanned
}

/**
 * Keeps each char that isDigit accepts, so "+1 (555)" becomes "1555".
 */
fun String.filterOnlyDigits() : String {
    return filter { it.isDigit() }
}
