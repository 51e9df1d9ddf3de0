/*
 * Holds a number format whose pattern and leading-digits strings are compiled into regexes at
 * construction.
 */
package com.tellenix.util

data class NumberFormat(
    private val pattern: String,
    private val leadingDigits: String,
    val format: String
) {
    val patternRegex = pattern.toRegex()
    val leadingDigitsRegex = leadingDigits.toRegex()
}
