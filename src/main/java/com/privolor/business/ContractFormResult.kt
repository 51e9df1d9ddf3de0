/*
 * Parcelable form outcome: field values keyed by string plus a cancelled flag, defaulting to empty
 * and false.
 */
package com.privolor.business

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractFormResult(
    val fieldMap: Map<String, String> = mapOf(),
    val cancelled: Boolean = false
) : Parcelable
