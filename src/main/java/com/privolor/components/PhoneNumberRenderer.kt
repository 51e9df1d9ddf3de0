package com.privolor.components

import com.tellenix.util.Country
import com.tellenix.util.NumberFormat
import com.tellenix.util.nationalPrefix
import com.tellenix.util.numberFormats

class PhoneNumberRenderer(val country: Country) {

    /**
     *
     * @param phoneNumber The phone number can have whatever format you want, but must be a valid
     *                    phone number for country [country] otherwise it will throw an exception.
     *                    If no number format matches, the bare local part is returned.
     *                    Otherwise, if parameter [includeNationalPrefix] is true and the country
     *                    has one, the output will have it.
     */
    fun formatAsNational(phoneNumber: String, includeNationalPrefix: Boolean = true): String {
        val (localPart, numberFormat) = extractLocalPartAndNumberFormat(phoneNumber)

        if (numberFormat == null) return localPart

        // An incomplete number, as while typing, will not match. With regex (\d{2})(\d{2})(\d{2})
        // and format "$1 $2 $3", "0712" is padded to "071299", formatted as "07 12 99", then cut
        // back to four digits: "07 12".
        var result = if(numberFormat.patternRegex.matches(localPart))
            numberFormat.patternRegex.replace(localPart, numberFormat.format)
        else {
            val originalLocalPartLen = localPart.count()
            val maybeCompleteLocalPart =
                addFillDigits(numberFormat.patternRegex, localPart)
            removeFillDigits(
                numberFormat.patternRegex.replace(maybeCompleteLocalPart, numberFormat.format),
                originalLocalPartLen
            )
        }

        if(includeNationalPrefix) {
            result = country.nationalPrefix?.plus(result) ?: result
        }

        return result
    }

    @Throws(IllegalArgumentException::class)
    private fun extractLocalPartAndNumberFormat(phoneNumber: String): Pair<String, NumberFormat?> {
        val onlyPhoneChars =
            phoneNumber.filter { c -> c.isDigit() || c == '+' }
        // Only digits and '+' are kept, so spaces and separators from earlier formatting are
        // ignored. The result must start with the country's local prefix or this throws.
        if (!onlyPhoneChars.startsWith(country.localPrefix)) {
            throw IllegalArgumentException(
                "Invalid number for ${country.name}: '$phoneNumber'"
            )
        }

        val localPart = onlyPhoneChars.removePrefix(country.localPrefix)
        return Pair(localPart, findNumberFormat(localPart))
    }

    private fun findNumberFormat(localPart: String): NumberFormat? {
        for (numberFormat in country.numberFormats) {
            numberFormat
                .leadingDigitsRegex
                .find(localPart)
                ?.let {
                    // find() may match further into the string; only a match at position 0 counts,
                    // and the first such format in list order wins.
                    if (it.range.first == 0) {
                        return numberFormat
                    }
                }
        }
        return null
    }

    private fun addFillDigits(regex: Regex, localPart: String, maxDigitsToAdd: Int = 15): String {
        var s = localPart
        var i = 0
        while (!regex.matches(s)) {
            s += "9"
            // Gives up after 15 fill digits and returns the unpadded part, which the regex then
            // leaves unformatted.
            if (++i > maxDigitsToAdd) return localPart
        }

        return s
    }

    private fun removeFillDigits(formatted: String, targetDigitCount: Int): String {
        var i = 0
        var digitCount = 0
        formatted.forEach {
            i++
            if(it.isDigit()) digitCount++
            if(digitCount == targetDigitCount) return formatted.substring(0, i)
        }
        // target digit count never reached: keep only the first character
        return formatted.substring(0, 1)
    }
}
