/*
 * Parcelable holder for a fragment handle, a claimer ID and a sweep volume.
 */
package com.privolor.business.sweep

import android.os.Parcel
import android.os.Parcelable
import com.privolor.backend.FragmentHandle
import com.privolor.models.CurrencyAmount
import parcels.ParamsCreator

data class ClaimerSweepParams(
    val handle: FragmentHandle,
    val claimerId: String,
    val sweepVolume: CurrencyAmount
) : Parcelable {
    /**
     * writeParcelable records each object's class name with its contents, and flags are passed
     * through. The reader must take handle, claimerId and sweepVolume in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(handle, flags)
        parcel.writeString(claimerId)
        parcel.writeParcelable(sweepVolume, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimerSweepParams> = ParamsCreator(3)
    }
}
