/*
 * Bundles what an announcement detail screen needs: the title and message, optional image and
 * voice message URIs, the announcement id and a list of AnnouncementAction entries. All six fields
 * take part in equality, hashing and toString, and the parcel form writes the actions after the
 * strings.
 */
package com.privolor.util

import android.os.Parcel
import android.os.Parcelable

import oo.ParcelCreator

class AnnouncementDetailsParams(
    val title: String,
    val message: String,
    val imageUrl: String?,
    val announcementId: String,
    val voiceMessageUri: String?,
    val actions: List<AnnouncementAction>
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementDetailsParams) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (imageUrl != other.imageUrl) return false
        if (announcementId != other.announcementId) return false
        if (voiceMessageUri != other.voiceMessageUri) return false
        // List equality compares the actions element by element, in order, using
        // AnnouncementAction.equals.
        if (actions != other.actions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + announcementId.hashCode()
        result = 31 * result + (voiceMessageUri?.hashCode() ?: 0)
        result = 31 * result + actions.hashCode()
        return result
    }

    override fun toString(): String =
        "AnnouncementDetailsParams(title=$title, message=$message, imageUrl=$imageUrl, " +
            "announcementId=$announcementId, voiceMessageUri=$voiceMessageUri, actions=$actions)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(imageUrl)
        parcel.writeString(announcementId)
        parcel.writeString(voiceMessageUri)
        // The count comes before the actions so a reader knows how many to read; for two actions
        // this writes 2 followed by four strings.
        parcel.writeInt(actions.size)
        // Each action writes itself inline with no class name, so the reader must rebuild every
        // entry as an AnnouncementAction.
        actions.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(1)
    }
}
