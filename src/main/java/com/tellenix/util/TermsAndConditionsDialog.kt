/*
 * Holds HTML terms and an optional logo resource; without a logo, the default drawable is used and
 * reported as hidden.
 */
package com.tellenix.util

import com.tellenix.lib.R

data class TermsAndConditionsDialog(
        private val logo: Int? = null,
        val htmlTerms: String = ""
) {
    val logoOrFallback: Int
        get() {
            return logo ?: R.drawable.logo
        }

    val logoIsVisible: Boolean
        get() {
            return logo != null
        }
}
