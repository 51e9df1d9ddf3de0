/*
 * Carries the name, optional status and photo URI of a document to show as a PDF; ShowPdfActivity
 * reads it from its intent extra. Fields are parceled in declaration order, with the nullable
 * status written through writeParcelable.
 */
package com.privolor.components.contracts

import android.os.Parcel
import android.os.Parcelable
import com.privolor.backend.type.IdPhotoStatus
import io.ContactCreator

data class ShowPdfParams(val docName: String, val docStatus: IdPhotoStatus?, val photoUri: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docName)
        parcel.writeParcelable(docStatus, flags)
        parcel.writeString(photoUri)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ShowPdfParams> = ContactCreator(16) as Parcelable.Creator<ShowPdfParams>
    }
}
