/*
 * Holds a named action and its URI string as a Parcelable value; both fields drive equality and
 * hashing.
 */
package com.privolor.util

import android.os.Parcel
import android.os.Parcelable

import oo.ParcelCreator

class AnnouncementAction(
    val name: String,
    val uriString: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementAction) return false

        if (name != other.name) return false
        if (uriString != other.uriString) return false

        return true
    }

    /**
     * Example: name "a" (hash 97) and uriString "b" (hash 98) give 31*97+98 = 3105.
     */
    override fun hashCode(): Int = 31 * name.hashCode() + uriString.hashCode()

    override fun toString(): String = "AnnouncementAction(name=$name, uriString=$uriString)"

    override fun describeContents(): Int = 0

    /**
     * The name is written before uriString, and readers must follow that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uriString)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(0)
    }
}
