package com.privolor.business.b2b

import android.os.Parcelable

import com.privolor.backend.FragmentHandle
import com.privolor.models.CurrencyAmount

/**
 * Parameters for the B2B screen.
 */
@kotlinx.parcelize.Parcelize
data class B2BParams(
    val handle: FragmentHandle,
    val merchantBalance: CurrencyAmount
) : Parcelable
