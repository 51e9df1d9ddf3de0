/*
 * Parcelable pair of Vimeo URI and title, passed to MerchantVideoActivity. The URI is written
 * before the title, and the CREATOR from ParcelableCreator must read them in that order.
 */
package com.privolor.business.training

import android.os.Parcel
import android.os.Parcelable
import parcels.ParcelableCreator

data class MerchantVideoParams(
    val vimeoUri: String,
    val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vimeoUri)
        parcel.writeString(title)
    }

    companion object {
        @JvmField val CREATOR = ParcelableCreator(12)
    }
}
