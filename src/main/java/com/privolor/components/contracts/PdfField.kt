/*
 * Carries one PDF form field's name, optional label, optional value and visibility flag between
 * Android components as a Parcelable. The four values are written in declaration order, and the
 * visibility boolean goes out as the int 1 or 0.
 */
package com.privolor.components.contracts

import android.os.Parcel
import android.os.Parcelable
import io.ContactCreator

data class PdfField(
    val fieldName: String,
    val displayName: String?,
    val displayValue: String?,
    val isVisible: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldName)
        parcel.writeString(displayName)
        parcel.writeString(displayValue)
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PdfField> = ContactCreator(15) as Parcelable.Creator<PdfField>
    }
}
