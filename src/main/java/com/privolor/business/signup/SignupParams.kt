/*
 * Holds the data the signup flow starts from: a handle to merchant signup info, a token id, a
 * code, a PIN, a mobile number and a country. It is passed between components as a Parcelable
 * compared by value across all six fields.
 */
package com.privolor.business.signup

import android.os.Parcel
import android.os.Parcelable
import com.privolor.backend.FragmentHandle
import com.privolor.util.Country
import io.ContactCreator

class SignupParams(
    val merchantSignupInfoHandle: FragmentHandle,
    val tokenId: String,
    val code: String,
    val pin: String,
    val mobile: String,
    val country: Country,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignupParams) return false

        if (merchantSignupInfoHandle != other.merchantSignupInfoHandle) return false
        if (tokenId != other.tokenId) return false
        if (code != other.code) return false
        if (pin != other.pin) return false
        if (mobile != other.mobile) return false
        return country == other.country
    }

    /**
     * Combines the six field hashes in declaration order with the usual multiply-by-31 step over
     * the same fields equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = merchantSignupInfoHandle.hashCode()
        result = 31 * result + tokenId.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String =
        "SignupParams(merchantSignupInfoHandle=$merchantSignupInfoHandle, " +
            "tokenId=$tokenId, " +
            "code=$code, " +
            "pin=$pin, " +
            "mobile=$mobile, " +
            "country=$country)"

    /**
     * Writes the six fields in declaration order, with the handle and the country as nested
     * Parcelables, and the creator must read them back in this same order.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeParcelable(merchantSignupInfoHandle, flags)
        parcel.writeString(tokenId)
        parcel.writeString(code)
        parcel.writeString(pin)
        parcel.writeString(mobile)
        parcel.writeParcelable(country, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignupParams> = ContactCreator(21)
    }
}
