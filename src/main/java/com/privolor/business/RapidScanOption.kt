/*
 * Describes one parcelable rapid-scan choice: an optional icon, a color string and a currency
 * amount.
 */
package com.privolor.business

import android.os.Parcelable

import com.tellenix.models.CurrencyAmount

import kotlinx.parcelize.Parcelize

@Parcelize
data class RapidScanOption(val icon: String?, val color: String, val amount: CurrencyAmount): Parcelable
