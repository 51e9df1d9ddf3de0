/*
 * Parcelable holder for a fragment handle, a MerchantSweepMode and a balance.
 */
package com.privolor.business.sweep

import android.os.Parcel
import android.os.Parcelable
import com.privolor.backend.FragmentHandle
import com.privolor.models.CurrencyAmount
import parcels.ParamsCreator

data class MerchantSweepParams(
    val handle: FragmentHandle,
    val mode: MerchantSweepMode,
    val balance: CurrencyAmount
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(handle, flags)
        // writeParcelable stores the concrete class name, so the reader can rebuild the right
        // MerchantSweepMode variant. All three values must be read in this write order.
        parcel.writeParcelable(mode, flags)
        parcel.writeParcelable(balance, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantSweepParams> =
            ParamsCreator(4)
    }

}
