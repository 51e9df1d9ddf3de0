package com.tellenix.shared.paybill

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.PayableWalletFragment
import kotlinx.parcelize.Parcelize

/**
 * The bill type a favorite is added to.
 */
@Parcelize
data class AddFavoriteParams(
    val handle: FragmentHandle<PayableWalletFragment>,
) : Parcelable
