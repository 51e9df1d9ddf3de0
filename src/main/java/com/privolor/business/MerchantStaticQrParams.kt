/*
 * Holds the launch params for the static QR screen, a merchant id and a country. The country is
 * written as its enum name and read back with Country.valueOf, in the order it was written.
 */
package com.privolor.business

import android.os.Parcel
import android.os.Parcelable
import com.tellenix.backend.type.Country

data class MerchantStaticQrParams(
    val merchantId: String,
    private val country: Country,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantStaticQrParams> {
            // An unknown country name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) =
                MerchantStaticQrParams(
                    parcel.readString()!!,
                    Country.valueOf(parcel.readString()!!),
                )

            override fun newArray(size: Int) = arrayOfNulls<MerchantStaticQrParams>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(merchantId)
        p0.writeString(country.name)
    }
}
