/*
 * Pairs an announcement id with an AnnouncementEventType as a Parcelable value; equality and
 * hashing use both fields, with the id first.
 */
package com.privolor.util

import android.os.Parcel
import android.os.Parcelable

import com.privolor.backend.type.AnnouncementEventType

import oo.ParcelCreator

class AnnouncementEventData(
    val eventType: AnnouncementEventType,
    val announcementId: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementEventData) return false

        if (announcementId != other.announcementId) return false
        if (eventType != other.eventType) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int = 31 * announcementId.hashCode() + eventType.hashCode()

    override fun toString() =
        "AnnouncementEventData(announcementId=$announcementId, eventType=$eventType)"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(announcementId)
        // writeParcelable records the type's class name before its contents, so eventType must
        // itself be Parcelable, and it follows the id string on the wire.
        parcel.writeParcelable(eventType, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(2)
    }
}
