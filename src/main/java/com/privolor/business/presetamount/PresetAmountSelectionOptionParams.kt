/*
 * Describes one selectable preset amount option, with an optional amount, name, icon URL and
 * merchant fields string, carried as a Parcelable compared by value.
 */
package com.privolor.business.presetamount

import android.os.Parcel
import android.os.Parcelable
import com.privolor.models.CurrencyAmount
import io.ContactCreator

class PresetAmountSelectionOptionParams(
    val amount: CurrencyAmount?,
    val name: String?,
    val iconUrl: String?,
    val merchantFields: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each nullable field is equal to the other's only when both are null or both hold equal
     * values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PresetAmountSelectionOptionParams) return false

        if (name != other.name) return false
        if (amount != other.amount) return false
        if (iconUrl != other.iconUrl) return false
        return merchantFields == other.merchantFields
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so the hash is defined for any mix of absent values.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (merchantFields?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PresetAmountSelectionOptionParams(name=$name, amount=$amount, iconUrl=$iconUrl, merchantFields=$merchantFields)"

    /**
     * Fields are written with name first and then amount, not in constructor order, so the creator
     * has to read name, amount, iconUrl and merchantFields in that sequence.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(name)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(iconUrl)
        parcel.writeString(merchantFields)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresetAmountSelectionOptionParams> = ContactCreator(17)
    }
}
