/*
 * Carries a staff member's name, job title and optional profile picture URL as a Parcelable value.
 * Equality, hashing and toString all use the same three fields, and the companion object exposes
 * the parcel CREATOR.
 */
package com.privolor.staff

import android.os.Parcel
import android.os.Parcelable

import io.ContactCreator

class VerifyWaveStaffParams(
    val staffMemberName: String,
    val staffMemberJobTitle: String,
    val staffMemberProfilePicUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyWaveStaffParams) return false

        if (staffMemberName != other.staffMemberName) return false
        if (staffMemberJobTitle != other.staffMemberJobTitle) return false
        if (staffMemberProfilePicUrl != other.staffMemberProfilePicUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = staffMemberName.hashCode()
        result = 31 * result + staffMemberJobTitle.hashCode()
        // A null URL adds 0; for example, a name hash of 1, a title hash of 2 and a null URL give
        // (31*1+2)*31+0 = 1023.
        result = 31 * result + (staffMemberProfilePicUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VerifyWaveStaffParams(staffMemberName=$staffMemberName, staffMemberJobTitle=$staffMemberJobTitle, staffMemberProfilePicUrl=$staffMemberProfilePicUrl)"
    }

    /**
     * Writes the strings in declaration order, and a reader must take them back in that same
     * order. writeString also accepts the null URL.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(staffMemberName)
        dest.writeString(staffMemberJobTitle)
        dest.writeString(staffMemberProfilePicUrl)
    }

    companion object {
        @JvmField
        val CREATOR = ContactCreator(6)
    }
}
