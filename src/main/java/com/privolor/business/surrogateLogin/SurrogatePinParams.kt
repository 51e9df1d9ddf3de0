/*
 * Parcelable holder for a nullable wallet ID and a required employee ID number.
 */
package com.privolor.business.surrogateLogin

import android.os.Parcel
import android.os.Parcelable
import parcels.ParamsCreator

data class SurrogatePinParams(
    val walletId: String?,
    val employeeIdNumber: String
) : Parcelable {
    /**
     * Fields are written walletId first, then employeeIdNumber, and the reader must take them in
     * that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletId)
        parcel.writeString(employeeIdNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurrogatePinParams> =
            ParamsCreator(2)
    }
}
