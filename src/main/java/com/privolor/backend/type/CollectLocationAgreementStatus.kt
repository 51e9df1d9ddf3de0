/*
 * Represents a geolocation-collection consent as one of two singleton objects, or as an UNKNOWN__
 * wrapper around any other string, and each variant exposes its string through value. All three
 * variants are Parcelable. The singletons write only a constant int and each has its own CREATOR.
 * UNKNOWN__ writes its string, so the exact text is what it puts in the parcel.
 */
package com.privolor.backend.type

import android.os.Parcel
import android.os.Parcelable

interface CollectLocationAgreementStatus: Parcelable {
    val value: String

    /**
     * If the geolocation data may be collected
     */
    object ACCEPTED : CollectLocationAgreementStatus {
        const val NAME : String = "ACCEPTED"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int is the same for ACCEPTED and DECLINED, so it does not say which one was
            // written; that comes from the class paired with each CREATOR.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ACCEPTED> = AcceptedCreator()
    }

    /**
     * If the geolocation data may not be collected
     */
    object DECLINED : CollectLocationAgreementStatus {
        const val NAME : String = "DECLINED"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DECLINED> = DeclinedCreator()
    }

    data class UNKNOWN__(override val value : String) : CollectLocationAgreementStatus {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }

        override fun toString(): String = "UNKNOWN__($value)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UNKNOWN__> =
                CollectLocationAgreementStatusUnknownCreator()
        }
    }

    companion object {
        val knownValues : List<CollectLocationAgreementStatus> = listOf(
            ACCEPTED,
            DECLINED,
        )
    }
}
