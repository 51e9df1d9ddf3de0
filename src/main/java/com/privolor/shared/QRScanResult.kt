/*
 * Wraps decoded QR text so it can be passed in a Parcel as a single string.
 */
package com.privolor.shared

import android.os.Parcel
import android.os.Parcelable

data class QRScanResult(val qrText: String) : Parcelable {
    /**
     * A null string in the Parcel makes requireNotNull throw, so qrText is never null.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRScanResult> {
        override fun createFromParcel(parcel: Parcel): QRScanResult {
            return QRScanResult(parcel)
        }

        override fun newArray(size: Int): Array<QRScanResult?> {
            return arrayOfNulls(size)
        }
    }
}
