/*
 * Carries the created favorite's id back as a parcelable result.
 */
package com.tellenix.shared.paybill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddFavoriteResult(val createdFavoriteId: String) : Parcelable
