/*
 * Carries a terms-and-conditions version and URL between components as a Parcelable.
 */
package com.privolor.rewards

import android.os.Parcel
import android.os.Parcelable
import rewardsui.RewardsParcelCreator

data class ScratchCardTermsAndConditions(
    val version: String,
    val url: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Parcel fields are positional, so a reader must take version before url.
        dest.writeString(version)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScratchCardTermsAndConditions> = RewardsParcelCreator(7)
    }
}
