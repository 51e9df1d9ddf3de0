package com.tellenix.examples

import android.content.Context
import com.tellenix.remit.util.CountryPickerDialog
import com.tellenix.util.Country
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Example call of the library's country picker: the country tapped, or null when the list is cancelled. */
suspend fun pickCountry(context: Context, selected: Country): Country? = suspendCancellableCoroutine { cont ->
    CountryPickerDialog.buildCountryPickerDialog(context, Country.ACTIVE, selected.iso2, true) { _, which ->
        cont.resume(Country.ACTIVE[which])
    }.setOnCancelListener { cont.resume(null) }.show()
}
