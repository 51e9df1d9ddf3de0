package com.privolor.components

import com.tellenix.util.COTEDIVOIRE
import com.tellenix.util.Country
import com.tellenix.util.filterOnlyDigits

class MobileNumberUtil {
    companion object {
        /**
         * Côte d'Ivoire only: "+225 07123456" becomes localPrefix + "0707123456". Any other
         * country or length returns the input unchanged, not canonicalized.
         */
        fun maybeConvertAndCanonicalizeMobile(mobile: String, country: Country): String {
            return when (country) {
                COTEDIVOIRE -> CI8Digit.is8DigitMobile(mobile)
                    ?.let {
                        COTEDIVOIRE.localPrefix + CI8Digit.convert8DigitTo10Digit(it)
                    }
                else -> null
            } ?: mobile
        }
    }

    class CI8Digit {
        companion object {
            /**
             * In Ivory Coast, phone companies changed the old number format from
             * just eight digits to 10 digits (with a new prefix based on the phone company).
             * This function returns the old eight digit number if the parameter [mobile] is
             * one, null otherwise.
             *
             * @param mobile with any format as accepted by [filterOnlyDigits]
             */
            fun is8DigitMobile(mobile: String): String? {
                var n = mobile.filterOnlyDigits()
                // Strips the country code, with or without the "00" international prefix, before
                // checking for eight remaining digits.
                if (n.startsWith("00225")) n = n.substring(5)
                else if (n.startsWith("225")) n = n.substring(3)
                return if (n.length == 8) n else null
            }

            /**
             * Returns the valid 10 digit (in string format) for a given valid 8 digit number (in
             * string format).
             *
             * @param n8Digit is the eight digit old phone number format in string format.
             */
            fun convert8DigitTo10Digit(n8Digit: String): String {
                val telcoPrefix = n8Digit.substring(0, 2)
                // An old prefix that is in no list (e.g. "60") gets no new prefix, so the number
                // stays at eight digits.
                val newPrefix = getNewTelcoPrefix(telcoPrefix) ?: ""
                return "$newPrefix$n8Digit"
            }

            private val OLD_PREFIXES_BY_TELCO = hashMapOf(
                "01" to listOf("01", "02", "03", "40", "41", "42", "43", "50", "51", "52", "53", "70", "71", "72", "73"),
                "05" to listOf("04", "05", "06", "44", "45", "46", "54", "55", "56", "64", "65", "66", "74", "75", "76", "84", "85", "86", "94", "95", "96"),
                "07" to listOf("07", "08", "09", "47", "48", "49", "57", "58", "59", "67", "68", "69", "77", "78", "79", "87", "88", "89", "97", "98"),
            )

            /**
             * Each old prefix is in at most one list, so the hash map's iteration order cannot
             * change the result.
             */
            fun getNewTelcoPrefix(prefix: String): String? {
                OLD_PREFIXES_BY_TELCO.forEach {
                    val (telco, telcoPrefixes) = it
                    if (telcoPrefixes.contains(prefix)) {
                        return telco
                    }
                }
                return null
            }
        }
    }
}
