/*
 * Carries the entered PIN back from the receipt screen. A null pin survives the parcel round trip.
 * Naming the companion CREATOR exposes it as the static field Android looks for.
 */
package com.tellenix.shared

import android.os.Parcel
import android.os.Parcelable

data class RebalanceReceiptResult(val pin: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RebalanceReceiptResult> {
        override fun createFromParcel(parcel: Parcel): RebalanceReceiptResult {
            return RebalanceReceiptResult(parcel.readString())
        }

        override fun newArray(size: Int): Array<RebalanceReceiptResult?> {
            return arrayOfNulls(size)
        }
    }
}
