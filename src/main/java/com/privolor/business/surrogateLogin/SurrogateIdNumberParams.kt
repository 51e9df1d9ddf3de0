/*
 * Parcelable holder for one nullable wallet ID.
 */
package com.privolor.business.surrogateLogin

import android.os.Parcel
import android.os.Parcelable
import parcels.ParamsCreator

data class SurrogateIdNumberParams(
    val walletId: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so a missing walletId is written and read back as null.
        parcel.writeString(walletId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurrogateIdNumberParams> =
            ParamsCreator(1)
    }

}
