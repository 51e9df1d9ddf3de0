/*
 * Carries the merchant-name step's inputs between screens as a Parcelable. The parcel constructor
 * must read fields in the same order that writeToParcel writes them: token handle, SMS code,
 * country, then the missing-fields value by name.
 */
package com.privolor.business

import android.os.Parcel
import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.SmsTokenFragment
import com.tellenix.util.Country

data class MerchantEnterNameParams(val tokenHandle: FragmentHandle<SmsTokenFragment>, val smsCode: String, private val country: Country, val missingAuthFields: MissingAuthFields) : Parcelable {
    /**
     * Each read asserts non-null, so a parcel missing a field throws, and an unknown enum name
     * makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<FragmentHandle<SmsTokenFragment>>(MerchantEnterNameParams::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readParcelable<Country>(MerchantEnterNameParams::class.java.classLoader)!!,
            MissingAuthFields.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(tokenHandle, flags)
        parcel.writeString(smsCode)
        parcel.writeParcelable(country, flags)
        // Written by name rather than ordinal, so reading it back depends on the constant keeping
        // its name.
        parcel.writeString(missingAuthFields.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection to
         * rebuild the params.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantEnterNameParams> {
            override fun createFromParcel(parcel: Parcel): MerchantEnterNameParams {
                return MerchantEnterNameParams(parcel)
            }

            override fun newArray(size: Int): Array<MerchantEnterNameParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
