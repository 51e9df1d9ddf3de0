/*
 * Holds the text for the scratch card referral screen: an optional header, the instructions and
 * the message to share.
 */
package com.privolor.rewards

import android.os.Parcel
import android.os.Parcelable
import rewardsui.ParcelCreator

data class ScratchCardReferralUIState(
    val header: String?,
    val instructions: String,
    val shareMessage: String,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ScratchCardReferralUIState> = ParcelCreator(4)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The header may be null, which Parcel's string writer records, and the three strings must
        // be read back in this order.
        parcel.writeString(header)
        parcel.writeString(instructions)
        parcel.writeString(shareMessage)
    }
}
