/*
 * Parcelable result carrying the chosen favorite id, which may be null.
 */
package com.tellenix.shared.paybill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectFavoriteResult(val selectedFavoriteId: String?) : Parcelable
