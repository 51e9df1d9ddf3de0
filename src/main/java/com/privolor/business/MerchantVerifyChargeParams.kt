/*
 * Carries the phone number, charge amount and token id for a charge-verification screen, flattened
 * into an Android Parcel and rebuilt from it. The parcel constructor and CREATOR rebuild what
 * writeToParcel wrote, so reads and writes must keep the same field order.
 */
package com.privolor.business

import android.os.Parcel
import android.os.Parcelable
import com.tellenix.models.CurrencyAmount

data class MerchantVerifyChargeParams(
    val mobile: String,
    val amount: CurrencyAmount,
    val tokenId: String
) : Parcelable {
    /**
     * Any null read throws a NullPointerException instead of producing a partly built object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(MerchantVerifyChargeParams::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(mobile)
            writeParcelable(amount, flags)
            writeString(tokenId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MerchantVerifyChargeParams> {
                override fun createFromParcel(parcel: Parcel): MerchantVerifyChargeParams {
                    return MerchantVerifyChargeParams(parcel)
                }

                override fun newArray(size: Int): Array<MerchantVerifyChargeParams?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
