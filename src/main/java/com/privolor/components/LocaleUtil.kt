/*
 * Extensions that read the context's primary locale and replace it with a new one. The replacement
 * keeps the current language and uses the app's stored country, and it is written straight into
 * the context's resources.
 */
package com.privolor.components

import android.content.Context
import android.os.Build
import com.tellenix.util.WaveApp
import java.util.Locale

fun Context.setLocale(language: String, country: String) {
    // The country code is uppercased with the default locale before the Locale is built.
    val locale = Locale(language, country.uppercase())
    val configuration = resources.configuration
    configuration.setLocale(locale)

    // This modifies the shared configuration object in place and pushes it into this context's
    // resources.
    @Suppress("DEPRECATION")
    resources.updateConfiguration(
        configuration,
        resources.displayMetrics
    )
}

fun Context.getLocale(): Locale {
    val configuration = resources.configuration
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        configuration.locale
    }
}

fun Context.trySetUserSpecificLocale() {
    val country = WaveApp.get(this).country
    // Only the language is kept from the current locale; the region comes from the app's country.
    val language = getLocale().language
    setLocale(language, country.iso2)
}
