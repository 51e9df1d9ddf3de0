/*
 * Parses, validates and formats phone numbers with libphonenumber's shared PhoneNumberUtil.
 * Parsing returns null rather than throwing on bad input, and display formatting goes through
 * E.164 first, so Country and PhoneNumberRenderer always receive one canonical string.
 */
package com.tellenix.util

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.privolor.components.PhoneNumberRenderer
import java.util.Locale

object Format {
    val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.getInstance()
    }

    fun asNormalized(phoneNumber: PhoneNumber): String =
        phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)

    /**
     * Throws if Country.fromMobile finds no country for the E.164 string; spaces become
     * non-breaking so the number does not wrap across lines.
     */
    fun asNationalNumber(phoneNumber: PhoneNumber) =
        asNormalized(phoneNumber).let { mobile ->
            PhoneNumberRenderer(Country.fromMobile(mobile)!!)
                .formatAsNational(mobile)
                .replace(" ", "\u00A0") // Non breaking spaces
        }

    /**
     * if [mobile] can be parsed as a valid mobile number, format it as national
     * else return [mobile] as is
     */
    fun asNationalNumberOrPass(mobile: String, countryCode: String? = null) =
        parseValidMobile(mobile, countryCode)?.let(::asNationalNumber) ?: mobile

    fun parseValidMobile(mobile: String, countryCode: String? = null): PhoneNumber? =
        runCatching {
            // A parse exception or a number failing isValidNumber yields null; with a null
            // countryCode only numbers starting with + can be parsed.
            phoneNumberUtil.parse(mobile, countryCode?.uppercase(Locale.ROOT))
                .takeIf { phoneNumberUtil.isValidNumber(it) }
        }.getOrNull()

    fun parseValidSameCountryMobile(mobile: String, regionIso2: String): PhoneNumber? =
        regionIso2.uppercase(Locale.ROOT).let { countryIso2 ->
            runCatching {
                phoneNumberUtil.parse(mobile, countryIso2)
                    .takeIf { isValidNumberForRegionExtended(it, countryIso2) }
            }.getOrNull()
        }

    /**
     * Validity is Country's own check on the international form without spaces, e.g. "+33 6 12 34
     * 56 78" becomes "+33612345678"; an unknown iso2 gives false.
     */
    fun isValidNumberForRegionExtended(mobile: PhoneNumber, iso2: String): Boolean =
        Country.fromIso2(iso2.lowercase(Locale.ROOT))?.let {
            phoneNumberUtil.format(
                mobile,
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            ).replace(" ", "").let(it::isValidMobile)
        } ?: false
}
