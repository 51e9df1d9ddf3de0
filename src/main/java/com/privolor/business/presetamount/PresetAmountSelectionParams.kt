/*
 * Bundles the inputs for the preset amount selection screen. The parcel layout nests the
 * enter-amount params and each option inline, with no class names, so the creator must rebuild
 * them in exactly this layout.
 */
package com.privolor.business.presetamount

import android.os.Parcel
import android.os.Parcelable
import com.privolor.business.MerchantEnterAmountParams
import io.ContactCreator

class PresetAmountSelectionParams(
    val enterAmountParams: MerchantEnterAmountParams,
    val scanTryHarderDelay: Int?,
    val headerText: String?,
    val options: List<PresetAmountSelectionOptionParams>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PresetAmountSelectionParams) return false

        if (enterAmountParams != other.enterAmountParams) return false
        if (scanTryHarderDelay != other.scanTryHarderDelay) return false
        if (headerText != other.headerText) return false
        return options == other.options
    }

    override fun hashCode(): Int {
        var result = enterAmountParams.hashCode()
        // A null delay hashes the same as a delay of 0, but equals still tells the two apart.
        result = 31 * result + (scanTryHarderDelay ?: 0)
        result = 31 * result + (headerText?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String =
        "PresetAmountSelectionParams(enterAmountParams=$enterAmountParams, " +
            "scanTryHarderDelay=$scanTryHarderDelay, " +
            "headerText=$headerText, " +
            "options=$options)"

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        enterAmountParams.writeToParcel(parcel, flags)
        // A present value is written as a 1 marker followed by the value, an absent one as a single 0
        parcel.writeInt(
            scanTryHarderDelay?.let {
                // This marker is written inside the let, before the outer writeInt runs, which
                // places it ahead of the value. For a delay of 250 the parcel receives 1 and then
                // 250.
                parcel.writeInt(1)
                scanTryHarderDelay
            } ?: 0,
        )
        parcel.writeString(headerText)
        // The count tells the reader how many inline options follow, and an empty list writes only
        // 0.
        parcel.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresetAmountSelectionParams> = ContactCreator(18)
    }
}
