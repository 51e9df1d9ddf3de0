/*
 * Describes a corporate number kind as the singleton VOICE or WHATSAPP, or as UNKNOWN__ carrying
 * any other string, with value giving the string form in every case. Each variant is Parcelable
 * through its own CREATOR.
 */
package com.privolor.backend.type

import android.os.Parcel
import android.os.Parcelable

interface CorporateNumberType: Parcelable {
    val value: String

    object VOICE : CorporateNumberType {
        const val NAME : String = "VOICE"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VOICE> = VoiceCreator()
    }

    object WHATSAPP : CorporateNumberType {
        const val NAME : String = "WHATSAPP"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WHATSAPP> = WhatsappCreator()
    }

    /**
     * Equality comes from the data class, so UNKNOWN__("VOICE") equals another UNKNOWN__ with that
     * text but never the VOICE object.
     */
    data class UNKNOWN__(override val value : String) : CorporateNumberType {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }

        override fun toString(): String = "UNKNOWN__($value)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UNKNOWN__> =
                CorporateNumberTypeUnknownCreator()
        }
    }

    companion object {
        /**
         * Lists only the singletons, two entries in declaration order; UNKNOWN__ is left out
         * because its value is open-ended.
         */
        val knownValues : List<CorporateNumberType> = listOf(
            VOICE,
            WHATSAPP,
        )
    }
}
