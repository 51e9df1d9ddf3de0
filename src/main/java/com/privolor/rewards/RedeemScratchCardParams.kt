/*
 * Carries the unlocked known-award card that the redemption activity reads as its typed extra.
 */
package com.privolor.rewards

import android.os.Parcel
import android.os.Parcelable

data class RedeemScratchCardParams(
    val card: ScratchCard.Unlocked.KnownAward
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemScratchCardParams> = RedeemScratchCardParamsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The card is written inline with no class header, so reading must build a KnownAward
        // directly.
        card.writeToParcel(parcel, flags)
    }
}
