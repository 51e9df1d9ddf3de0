package com.privolor.business

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Read from the "com.privolor.typeSafeExtras" extra; selected sets the radio button checked at start.
 */
@Parcelize
data class CompanyDocsConfirmationParams(
    val docNames: List<String>,
    val selected: Boolean

) : Parcelable
