/*
 * Holds the contact name, mobile number, wallet id, candidate recipient countries and an optional
 * KYC cross-border restriction, written to a Parcel in a fixed order that CREATOR must read back
 * the same way.
 */
package com.privolor.components.sendmoney

import android.os.Parcel
import android.os.Parcelable

import io.ContactCreator

data class SendMoneyEnterContactParams(
    val name: String,
    val mobile: String,
    val walletId: String,
    val recipientCountries: List<Parcelable>,
    val kycCrossBorderRestriction: KycCrossBorderRestrictionSheetData?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(walletId)
        // The count goes before the entries so a reader knows how many parcelables follow; an
        // empty list writes just 0.
        parcel.writeInt(recipientCountries.size)
        for (country in recipientCountries) {
            parcel.writeParcelable(country, flags)
        }
        // A leading 0/1 flag marks whether the restriction data follows.
        if (kycCrossBorderRestriction == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The restriction writes its own fields right after the 1 flag.
        kycCrossBorderRestriction.writeToParcel(parcel, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = ContactCreator(24)
    }
}
