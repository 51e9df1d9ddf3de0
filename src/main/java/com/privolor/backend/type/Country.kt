/*
 * Enumerates twenty two-letter codes as singleton objects implementing Country, plus UNKNOWN__ for
 * any string outside that set. Every singleton follows one template: a compile-time NAME constant,
 * a value getter returning it, a zero describeContents, a writeToParcel that emits the constant 1,
 * and a CREATOR exposed as a static field. UNKNOWN__ instead writes its own string. The
 * companion's knownValues gathers the singletons in declaration order, and UNKNOWN__ is not among
 * them.
 */
package com.privolor.backend.type

import android.os.Parcel
import android.os.Parcelable

/**
 * Any implementation must supply value and, being Parcelable, describeContents and writeToParcel;
 * value is the code text itself, such as "BJ" for BJ.
 */
interface Country: Parcelable {
    val value: String

    /**
     * Every code object repeats this shape; only NAME and the creator class change from one to the
     * next.
     */
    object BJ : Country {
        /**
         * Being const, NAME is inlined at compile time and can be used where a constant is
         * required, such as a when branch or an annotation argument.
         */
        const val NAME : String = "BJ"
        /**
         * This is a getter rather than a stored property, so value always returns NAME and the two
         * cannot differ.
         */
        override val value: String
            get() = NAME

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The written int is the same 1 for every code, so it carries no information about which
         * code this is; the object is identified by its class and the matching CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BJ> = BjCreator()
    }

    object BF : Country {
        const val NAME : String = "BF"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BF> = BfCreator()
    }

    object CM : Country {
        const val NAME : String = "CM"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CM> = CmCreator()
    }

    object CI : Country {
        const val NAME : String = "CI"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CI> = CiCreator()
    }

    object CD : Country {
        const val NAME : String = "CD"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CD> = CdCreator()
    }

    object ET : Country {
        const val NAME : String = "ET"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ET> = EtCreator()
    }

    object GW : Country {
        const val NAME : String = "GW"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GW> = GwCreator()
    }

    object GH : Country {
        const val NAME : String = "GH"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GH> = GhCreator()
    }

    object GN : Country {
        const val NAME : String = "GN"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GN> = GnCreator()
    }

    object ML : Country {
        const val NAME : String = "ML"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ML> = MlCreator()
    }

    object MW : Country {
        const val NAME : String = "MW"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MW> = MwCreator()
    }

    object NE : Country {
        const val NAME : String = "NE"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NE> = NeCreator()
    }

    object NG : Country {
        const val NAME : String = "NG"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NG> = NgCreator()
    }

    object SN : Country {
        const val NAME : String = "SN"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SN> = SnCreator()
    }

    object SL : Country {
        const val NAME : String = "SL"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SL> = SlCreator()
    }

    object TG : Country {
        const val NAME : String = "TG"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TG> = TgCreator()
    }

    object UG : Country {
        const val NAME : String = "UG"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UG> = UgCreator()
    }

    /**
     * GM follows UG here and keeps that place in knownValues, so the list is not alphabetical.
     */
    object GM : Country {
        const val NAME : String = "GM"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GM> = GmCreator()
    }

    /**
     * QQ and QS are ordinary members like the rest; nothing in this code treats them differently.
     */
    object QQ : Country {
        const val NAME : String = "QQ"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<QQ> = QqCreator()
    }

    object QS : Country {
        const val NAME : String = "QS"
        override val value: String
            get() = NAME

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<QS> = QsCreator()
    }

    /**
     * Wraps any code text not covered by the objects above, keeping the string as given. Because
     * it is a data class, UNKNOWN__("NG") equals another UNKNOWN__("NG") but not the NG object, so
     * the two forms of one code are not interchangeable in equality checks or sets.
     */
    data class UNKNOWN__(override val value : String) : Country {
        override fun describeContents(): Int = 0

        /**
         * Unlike the singletons, this writes the text itself, the only data this variant has to
         * restore.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }

        /**
         * Overrides the data-class default so UNKNOWN__("XX") prints as UNKNOWN__(XX) instead of
         * UNKNOWN__(value=XX).
         */
        override fun toString(): String = "UNKNOWN__($value)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UNKNOWN__> =
                CountryUnknownCreator()
        }
    }

    companion object {
        /**
         * Twenty entries in declaration order, so knownValues[0] is BJ and knownValues[19] is QS.
         * A search like knownValues.find { it.value == "SN" } returns SN, while "XX" finds nothing
         * and has only UNKNOWN__("XX") to represent it.
         */
        val knownValues : List<Country> = listOf(
            BJ,
            BF,
            CM,
            CI,
            CD,
            ET,
            GW,
            GH,
            GN,
            ML,
            MW,
            NE,
            NG,
            SN,
            SL,
            TG,
            UG,
            GM,
            QQ,
            QS,
        )
    }
}
