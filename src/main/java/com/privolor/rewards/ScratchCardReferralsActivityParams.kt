/*
 * Typed extra for the referral activity, wrapping its UI state.
 */
package com.privolor.rewards

import android.os.Parcel
import android.os.Parcelable
import rewardsui.ParcelCreator

data class ScratchCardReferralsActivityParams(
    val state: ScratchCardReferralUIState
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ScratchCardReferralsActivityParams> = ParcelCreator(5)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The state is written inline with no class header, so reading must rebuild a
        // ScratchCardReferralUIState directly.
        state.writeToParcel(parcel, flags)
    }
}
