/*
 * Bundles the receipt screen's inputs into a Parcelable: title, HTML body, and flags for PIN entry
 * and sharing. writeToParcel and createFromParcel must use the same field order. Booleans are
 * stored as ints, 1 or 0, and read back as nonzero. A null string read back makes createFromParcel
 * throw.
 */
package com.tellenix.shared

import android.os.Parcel
import android.os.Parcelable

data class RebalanceReceiptParams(val title: String, val html: String, val requestPin: Boolean, val allowShare: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RebalanceReceiptParams> {
            override fun createFromParcel(parcel: Parcel) =
                RebalanceReceiptParams(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<RebalanceReceiptParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(html)
        out.writeInt(if (requestPin) { 1 } else { 0 } )
        out.writeInt(if (allowShare) { 1 } else { 0 } )
    }
}
