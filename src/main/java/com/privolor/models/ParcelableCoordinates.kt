/*
 * Carries a longitude/latitude pair, with an optional provider and accuracy, across Android
 * Parcels. createFromParcel reads the fields in exactly the order writeToParcel writes them.
 */
package com.privolor.models

import android.os.Parcel
import android.os.Parcelable

data class ParcelableCoordinates(val lng: Double, val lat: Double, val provider: String?, val accuracy: Double?) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<ParcelableCoordinates> {
        override fun createFromParcel(parcel: Parcel): ParcelableCoordinates {
            return ParcelableCoordinates(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ParcelableCoordinates?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lng)
        out.writeDouble(lat)
        out.writeString(provider)
        // An int flag goes first so the nullable accuracy can be restored: 0 means nothing
        // follows, and 1 means a double follows, which createFromParcel then reads.
        if (accuracy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(accuracy)
        }
    }
}
