/*
 * Packs a wallet id, a set of country filters, a number-conversion switch and an optional QR or
 * card fragment handle into a Parcel, in the field order CREATOR reads them back.
 */
package com.privolor.components.sendmoney

import android.os.Parcel
import android.os.Parcelable

import com.apollographql.apollo.api.Fragment
import com.privolor.backend.FragmentHandle

import io.ContactCreator

data class SendMoneySelectParams<QR_HANDLE : Fragment.Data>(
    val walletId: String,
    val filterOnCountries: Set<Parcelable>,
    val convertCInumbersTo10Digits: Boolean,
    val qrScanOrCardhandle: FragmentHandle<QR_HANDLE>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletId)
        // The set size goes first, then the entries in the set's iteration order.
        parcel.writeInt(filterOnCountries.size)
        for (country in filterOnCountries) {
            parcel.writeParcelable(country, flags)
        }
        // The boolean is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(if (convertCInumbersTo10Digits) 1 else 0)
        // A null handle goes straight to writeParcelable with no separate presence flag.
        parcel.writeParcelable(qrScanOrCardhandle, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = ContactCreator(25)
    }
}
