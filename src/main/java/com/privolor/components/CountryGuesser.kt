/*
 * Picks a country for the device by trying sources in order. The order is locale, network
 * operator, SIM, then time zone, with Senegal as the fallback. Each source yields a country only
 * when its ISO code maps to a country in Country.ACTIVE, so an inactive or unknown code falls
 * through to the next source.
 */
package com.privolor.components

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.tellenix.util.COTEDIVOIRE
import com.tellenix.util.Country
import com.tellenix.util.MALI
import com.tellenix.util.SENEGAL
import com.tellenix.util.UGANDA
import com.tellenix.util.fromIso2
import java.util.TimeZone

class CountryGuesser(private val context: Context) {
    /**
     * The first non-null result wins, so the locale outranks telephony data.
     */
    fun get(): Country {
        return getCountryByLocale()
            ?: getCountryByTelco()
            ?: getCountryBySim()
            ?: getCountryByTimezone()
            ?: SENEGAL
    }

    /**
     * Only four zone IDs are recognised; any other zone gives null.
     */
    private fun getCountryByTimezone(): Country? {
        return when (TimeZone.getDefault().id) {
            "Africa/Abidjan" -> COTEDIVOIRE
            "Africa/Kampala" -> UGANDA
            "Africa/Bamako" -> MALI
            "Africa/Dakar" -> SENEGAL
            else -> null
        }
    }

    /**
     * On API 24+, the first of the configured locales is used.
     */
    private fun getCountryByLocale(): Country? {
        val userMajorLocaleISO2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // get the first locale from the configuration
            context.resources.configuration.locales[0]?.country
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.country
        }

        return isoCodeToValidCountry(userMajorLocaleISO2)
    }

    /**
     * Below API 30, the network ISO is skipped on CDMA networks.
     */
    private fun getCountryByTelco(): Country? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> isoCodeToValidCountry(tm.networkCountryIso)
            tm.networkType != TelephonyManager.NETWORK_TYPE_CDMA -> isoCodeToValidCountry(tm.networkCountryIso)
            else -> null
        }
    }

    private fun getCountryBySim(): Country? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return isoCodeToValidCountry(tm.simCountryIso)
    }

    /**
     * A null code, an unmapped code, or a country outside ACTIVE all return null.
     */
    private fun isoCodeToValidCountry(userMajorLocaleISO2: String?): Country? {
        val countryFromIsoCode: Country? =
            if (userMajorLocaleISO2 != null) Country.fromIso2(userMajorLocaleISO2) else null
        return if (Country.ACTIVE.contains(countryFromIsoCode)) countryFromIsoCode else null
    }
}
