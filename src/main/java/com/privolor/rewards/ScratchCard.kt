/*
 * Defines the scratch card model as parcelable types: awards that are known (cash or custom) or
 * unknown, and unlocked cards in two variants, one with an award slot and one without. Each type
 * writes its fields one after another in writeToParcel, and its CREATOR must read them back in the
 * same order, because a parcel holds no field names. Nullable strings rely on Parcel's own null
 * handling, while the nullable expiry date and terms are each preceded by an int flag of 1 or 0.
 */
package com.privolor.rewards

import android.os.Parcel
import android.os.Parcelable
import com.privolor.models.CurrencyAmount
import rewardsui.Identifiable
import rewardsui.ParcelCreator
import rewardsui.ScratchCardBackground

// Namespace for the scratch card types.
interface ScratchCard {

    interface Award {

        /**
         * Unknown does not implement this interface, so KnownAward.award can hold a cash or custom
         * award or null, but never Unknown.
         */
        sealed interface Known : Parcelable

        data class CashAward(
            val amount: CurrencyAmount
        ) : Known {
            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<CashAward> = ParcelCreator(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The amount goes through writeParcelable, which also records its class so the
                // reader can recreate it.
                parcel.writeParcelable(amount, flags)
            }
        }

        data class CustomAward(
            val text: String,
            val imageUrl: String
        ) : Known {
            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<CustomAward> = ParcelCreator(2)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(imageUrl)
            }
        }

        data object Unknown : Parcelable {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = ParcelCreator(3)

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    /**
     * Both unlocked variants share this contract, so callers can read id, expiry, card info and
     * background without knowing which variant they hold.
     */
    sealed interface Unlocked : Identifiable, Parcelable {
        val cardInfo: String?
        val whenExpires: ServerDate?
        val background: ScratchCardBackground

        data class KnownAward(
            override val id: String,
            val unlockedDescription: String?,
            override val whenExpires: ServerDate?,
            override val cardInfo: String?,
            override val background: ScratchCardBackground,
            val termsAndConditions: ScratchCardTermsAndConditions?,
            val award: Award.Known?
        ) : Unlocked {
            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<KnownAward> = KnownAwardCreator()
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(unlockedDescription)
                // The flag is 1 followed by the serialized date when an expiry exists, and
                // otherwise just 0; for example, a null expiry writes a single int 0 and nothing
                // more.
                whenExpires?.let {
                    parcel.writeInt(1)
                    parcel.writeSerializable(whenExpires.date)
                } ?: run {
                    parcel.writeInt(0)
                }
                parcel.writeString(cardInfo)
                // The background is stored by its name rather than as an object, so reading it
                // back depends on that name still resolving.
                parcel.writeString(background.name)
                termsAndConditions?.let {
                    parcel.writeInt(1)
                    // Terms are written inline after the flag with no class header, so the reader
                    // must build ScratchCardTermsAndConditions directly.
                    termsAndConditions.writeToParcel(parcel, flags)
                } ?: run {
                    parcel.writeInt(0)
                }
                // The award is written last through writeParcelable, which also handles a null
                // award.
                parcel.writeParcelable(award, flags)
            }
        }

        data class UnknownAward(
            override val id: String,
            val unlockedDescription: String?,
            override val whenExpires: ServerDate?,
            override val cardInfo: String?,
            override val background: ScratchCardBackground,
            val termsAndConditions: ScratchCardTermsAndConditions?,
        ) : Unlocked {
            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<UnknownAward> = UnknownAwardCreator()
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Uses the same layout as KnownAward up to the terms, then stops, because this variant
             * has no award field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(unlockedDescription)
                whenExpires?.let {
                    parcel.writeInt(1)
                    parcel.writeSerializable(whenExpires.date)
                } ?: run {
                    parcel.writeInt(0)
                }
                parcel.writeString(cardInfo)
                parcel.writeString(background.name)
                termsAndConditions?.let {
                    parcel.writeInt(1)
                    termsAndConditions.writeToParcel(parcel, flags)
                } ?: run {
                    parcel.writeInt(0)
                }
            }
        }
    }
}
