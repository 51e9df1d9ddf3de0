/*
 * Parcelable bundle of a rewards path state plus two display flags, written in declaration order.
 */
package com.privolor.rewards

import android.os.Parcel
import android.os.Parcelable
import com.privolor.rewards.components.RewardsPathState
import rewardsui.ParcelCreator

data class RewardsPathDetailsParams(
    val state: RewardsPathState,
    val showInstructionsOnly: Boolean,
    val useBusinessParallaxBackground: Boolean,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsPathDetailsParams> = ParcelCreator(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        state.writeToParcel(parcel, flags)
        // Booleans are stored as ints, so true then false writes 1 then 0, and a reader must take
        // the state first and then these two ints.
        parcel.writeInt(if (showInstructionsOnly) 1 else 0)
        parcel.writeInt(if (useBusinessParallaxBackground) 1 else 0)
    }
}
