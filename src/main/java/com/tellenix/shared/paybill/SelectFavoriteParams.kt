package com.tellenix.shared.paybill

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.PayableWalletFragment
import kotlinx.parcelize.Parcelize

/**
 * Sent as the "com.privolor.typeSafeExtras" intent extra, so it must be Parcelable.
 */
@Parcelize
data class SelectFavoriteParams(
    val handle: FragmentHandle<PayableWalletFragment>,
    val selectedFavoriteId: String?
) : Parcelable
