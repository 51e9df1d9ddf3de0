/*
 * Extension helpers that look up a Country by ISO code or phone prefix, resolve its flag images,
 * and build number formatters per currency that are created on first use and then reused.
 * amountFormatter fills currencyFormatters, and nakedFormatter clones its result into
 * nakedFormatters, so reading a naked formatter also creates and caches the full one.
 * CurrencyAmount.format renders the amount's scalar through the cached amountFormatter, so every
 * amount in one currency shares the same symbols and pattern.
 */
package com.tellenix.util

import android.content.Context
import android.graphics.drawable.Drawable
import com.tellenix.backend.type.Currency
import com.tellenix.lib.R
import com.tellenix.models.CurrencyAmount
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.regex.Pattern

/*
  Extension functions on Country, Currency and CurrencyAmount.
  Lookups such as fromIso2 are defined on the Country companion,
  so they are called as `Country.fromIso2(...)`.
*/

// Formatters are built lazily and cached per currency
private val currencyFormatters = HashMap<Currency, DecimalFormat>()
private val nakedFormatters = HashMap<Currency, DecimalFormat>()

private val ECOBANK_COUNTRIES = listOf(SENEGAL)
private val UBA_COUNTRIES = listOf(SENEGAL, COTEDIVOIRE, MALI, BENIN)
private var ORABANK_COUNTRIES = listOf(COTEDIVOIRE, MALI, BURKINAFASO, BENIN, TOGO)
private val MEGABANK_COUNTRIES = listOf(GAMBIA)
private val ACCESSBANK_COUNTRIES = listOf(GAMBIA)
private val CBC_COUNTRIES = listOf(CAMEROON)

/**
 * Scans Country.ALL in order and returns the first country whose iso2 equals the value ignoring
 * case, so "SN" and "sn" match alike; a null or unknown value falls through to null.
 */
fun Country.Companion.fromIso2(value: String?): Country? {
    for (country in Country.ALL) {
        if (country.iso2.equals(value, ignoreCase = true)) return country
    }
    return null
}

/**
 * Returns the first country, in Country.ALL order, whose localPrefix starts the number, so when
 * one prefix begins another the earlier country wins; no match gives null.
 */
fun Country.Companion.fromMobile(mobile: String): Country? {
    for (country in Country.ALL) {
        if (mobile.startsWith(country.localPrefix)) return country
    }
    return null
}

fun Country.isValidMobile(mobile: String) = Pattern.matches(okMobileRe, mobile)

fun Country.getFlagDrawable(context: Context) : Drawable? {
    val resources = context.resources
    // Builds a drawable name from the code, so iso2 sn looks up flag_sn; getIdentifier returns 0
    // when no such drawable exists, which yields null instead of a lookup failure.
    val resourceId =
        resources.getIdentifier(
            "flag_" + iso2, "drawable", context.packageName
        )
    return if (resourceId != 0) resources.getDrawable(resourceId) else null
}

/**
 * Every mapped country has a smallFlag entry, but CAMEROON, ETHIOPIA and NIGERIA have no
 * roundFlag, so callers must handle that key being absent; any other country throws Error, which a
 * catch of Exception does not intercept.
 */
fun Country.getIcons() : Map<String, Int> {
    return when (this) {
        CAMEROON -> mapOf(
            Pair("smallFlag", R.drawable.flag_cm)
        )
        COTEDIVOIRE -> mapOf(
            Pair("smallFlag", R.drawable.flag_ci),
            Pair("roundFlag", R.drawable.flag_ci_round)
        )
        ETHIOPIA -> mapOf(
            Pair("smallFlag", R.drawable.flag_et)
        )
        GAMBIA -> mapOf(
            Pair("smallFlag", R.drawable.flag_gm),
            Pair("roundFlag", R.drawable.flag_gm_round)
        )
        GHANA -> mapOf(
            Pair("smallFlag", R.drawable.flag_gh),
            Pair("roundFlag", R.drawable.flag_gh_round)
        )
        NIGERIA -> mapOf(
            Pair("smallFlag", R.drawable.flag_ng)
        )
        SENEGAL -> mapOf(
            Pair("smallFlag", R.drawable.flag_sn),
            Pair("roundFlag", R.drawable.flag_sn_round)
        )
        UGANDA -> mapOf(
            Pair("smallFlag", R.drawable.flag_ug),
            Pair("roundFlag", R.drawable.flag_ug_round)
        )
        MALI -> mapOf(
            Pair("smallFlag", R.drawable.flag_ml),
            Pair("roundFlag", R.drawable.flag_ml_round)
        )
        BURKINAFASO -> mapOf(
            Pair("smallFlag", R.drawable.flag_bf),
            Pair("roundFlag", R.drawable.flag_bf_round)
        )
        BENIN -> mapOf(
            Pair("smallFlag", R.drawable.flag_bj),
            Pair("roundFlag", R.drawable.flag_bj_round)
        )
        TOGO -> mapOf(
            Pair("smallFlag", R.drawable.flag_tg),
            Pair("roundFlag", R.drawable.flag_tg_round)
        )
        else -> throw Error("Country is missing flags")
    }
}

val Currency.amountFormatter: DecimalFormat
    get() = currencyFormatters.getOrPut(this) {
        // CFA and XAF group with dots and use a comma decimal, UGX does the reverse, and other
        // currencies take the default locale's symbols; under a three-digit grouping pattern
        // 1234567 shows as 1.234.567 for CFA and 1,234,567 for UGX.
        val symbols = when (this) {
            Currency.CFA -> DecimalFormatSymbols().apply {
                groupingSeparator = '.'
                decimalSeparator = ','
            }
            Currency.UGX -> DecimalFormatSymbols().apply {
                groupingSeparator = ','
                decimalSeparator = '.'
            }
            Currency.XAF -> DecimalFormatSymbols().apply {
                groupingSeparator = '.'
                decimalSeparator = ','
            }
            else -> DecimalFormatSymbols.getInstance()
        }
        DecimalFormat(getRenderPattern(), symbols).apply {
            // With room for 300 fraction digits and UNNECESSARY rounding, values print exactly as
            // given; DecimalFormat throws ArithmeticException if a value would ever need rounding.
            maximumFractionDigits = 300
            roundingMode = RoundingMode.UNNECESSARY
            // Makes parse return BigDecimal rather than Long or Double, so parsed amounts keep
            // their exact digits.
            isParseBigDecimal = true
        }
    }

// Same as amountFormatter, but without currency prefix/suffix
val Currency.nakedFormatter: DecimalFormat
    get() = nakedFormatters.getOrPut(this) {
        (amountFormatter.clone() as DecimalFormat).apply {
            // Working on a clone leaves the cached amountFormatter untouched; clearing the affixes
            // drops any currency text, and negatives get a single fixed prefix character with no
            // suffix.
            negativePrefix = "\u2212"
            negativeSuffix = ""
            positivePrefix = ""
            positiveSuffix = ""
        }
    }

fun CurrencyAmount.format(): String = this.currency.amountFormatter.format(this.scalar)
