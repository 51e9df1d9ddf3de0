/*
 * Wraps a history entry's string id as a Parcelable value whose equality, hash and single
 * parcelled string all come from entryId alone.
 */
package com.privolor.transactions

import android.os.Parcel
import android.os.Parcelable

import io.ContactCreator

class HistoryEntryId(
    val entryId: String
) : Parcelable {
    override fun equals(other: Any?) = other is HistoryEntryId && entryId == other.entryId

    override fun hashCode() = entryId.hashCode()

    override fun toString() = "HistoryEntryId(id=$entryId)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
    }

    companion object {
        @JvmField
        val CREATOR = ContactCreator(9)
    }
}
