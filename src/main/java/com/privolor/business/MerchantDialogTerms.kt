/*
 * Holds a logo and HTML terms, both as Int, for merchant dialogs.
 */
package com.privolor.business

data class MerchantDialogTerms(val logo: Int, val htmlTerms: Int)
