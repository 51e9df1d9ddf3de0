/*
 * Carries a merchant's two payment URLs, one for digital display and one for print, plus their
 * Country, between Android components as a Parcelable compared by value.
 */
package com.privolor.business.merchantQr

import android.os.Parcel
import android.os.Parcelable
import com.privolor.backend.type.Country
import io.ContactCreator

class MerchantStaticQrParams(
    val merchantPaymentUrlDigital: String,
    val merchantPaymentUrlPrint: String,
    val country: Country,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Two instances are equal when all three fields match, whether or not they are the same
     * object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantStaticQrParams) return false

        if (merchantPaymentUrlDigital != other.merchantPaymentUrlDigital) return false
        if (merchantPaymentUrlPrint != other.merchantPaymentUrlPrint) return false
        if (country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        var result = merchantPaymentUrlDigital.hashCode()
        result = 31 * result + merchantPaymentUrlPrint.hashCode()
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String =
        "MerchantStaticQrParams(merchantPaymentUrlDigital=$merchantPaymentUrlDigital, " +
            "merchantPaymentUrlPrint=$merchantPaymentUrlPrint, " +
            "country=$country)"

    /**
     * Writes the two URLs and then the country, and the creator must read them back in exactly
     * this order.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(merchantPaymentUrlDigital)
        parcel.writeString(merchantPaymentUrlPrint)
        parcel.writeParcelable(country, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantStaticQrParams> = ContactCreator(10)
    }
}
