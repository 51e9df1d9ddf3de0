/*
 * Holds the image URL, audio URL and receiving country name for a cross-border KYC restriction
 * sheet, parceled as three strings in declaration order.
 */
package com.privolor.components.sendmoney

import android.os.Parcel
import android.os.Parcelable
import io.ContactCreator

data class KycCrossBorderRestrictionSheetData(
    val imageUrl: String,
    val audioUrl: String,
    val receivingCountryName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(audioUrl)
        parcel.writeString(receivingCountryName)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<KycCrossBorderRestrictionSheetData> =
            ContactCreator(22) as Parcelable.Creator<KycCrossBorderRestrictionSheetData>

        /**
         * Returns a copy with only the country name replaced and leaves the given instance
         * unchanged; a sheet for "Kenya" becomes one for "Ghana" with the same image and audio
         * URLs.
         */
        @JvmStatic
        fun withReceivingCountryName(
            data: KycCrossBorderRestrictionSheetData,
            receivingCountryName: String
        ): KycCrossBorderRestrictionSheetData {
            return data.copy(receivingCountryName = receivingCountryName)
        }
    }
}
