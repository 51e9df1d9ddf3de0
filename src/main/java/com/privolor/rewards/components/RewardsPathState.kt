/*
 * Describes the state of a rewards path as a Parcelable: the current and highest visible step,
 * past and upcoming rewards keyed by step number, and optional instructions. Each nested type
 * writes its own fields to a Parcel in a fixed order and is read back through a separate creator
 * object, so a writeToParcel and its matching creator must change together. Equality and hashing
 * are written by hand over every field.
 */
package com.privolor.rewards.components

import android.os.Parcel
import android.os.Parcelable
import com.privolor.rewards.components.RewardsPathState.Reward
import rewardsui.CardBackground

class RewardsPathState(
    val currentStep: Int,
    val maxVisibleStep: Int,
    val pastRewards: Map<Int, Reward>,
    val upcomingRewards: Map<Int, Reward>,
    val instructions: Instructions?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(currentStep)
        dest.writeInt(maxVisibleStep)
        // Each map is written as its size followed by key and reward pairs. For example,
        // pastRewards of {1 to Unknown(1)} writes 1, then 1, then the reward through
        // writeParcelable, which stores the class name before the object so the reader can tell
        // which Reward kind follows.
        dest.writeInt(pastRewards.size)
        pastRewards.forEach {
            dest.writeInt(it.key)
            dest.writeParcelable(it.value, flags)
        }
        dest.writeInt(upcomingRewards.size)
        upcomingRewards.forEach {
            dest.writeInt(it.key)
            dest.writeParcelable(it.value, flags)
        }

        // A 0 or 1 marker comes before the optional instructions. They are written inline by their
        // own writeToParcel rather than through writeParcelable, so no class name goes with them.
        if (instructions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            instructions.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardsPathState) return false
        if (currentStep != other.currentStep) return false
        if (maxVisibleStep != other.maxVisibleStep) return false
        if (pastRewards != other.pastRewards) return false
        if (upcomingRewards != other.upcomingRewards) return false
        if (instructions != other.instructions) return false
        return true
    }

    /**
     * Folds in each field with the multiplier 31. With currentStep 2 and maxVisibleStep 5, the
     * running value is 2, then 67, before the maps and instructions are added; null instructions
     * add 0.
     */
    override fun hashCode(): Int {
        var result = currentStep
        result = 31 * result + maxVisibleStep
        result = 31 * result + pastRewards.hashCode()
        result = 31 * result + upcomingRewards.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RewardsPathState(currentStep=$currentStep, maxVisibleStep=$maxVisibleStep, " +
            "pastRewards=$pastRewards, upcomingRewards=$upcomingRewards, instructions=$instructions)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsPathState> = RewardsPathStateCreator()
    }

    /**
     * Computed once at construction. Because instructions is a val, this always agrees with it.
     */
    val hasInstructions = instructions != null

    /**
     * Holds an optional description of the current step and the list of instruction lines. A null
     * description is allowed because writeString accepts null.
     */
    class Instructions(val currentStepDescription: String?, val instructions: List<String>) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(currentStepDescription)
            dest.writeStringList(instructions)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Instructions) return false

            if (currentStepDescription != other.currentStepDescription) return false
            if (instructions != other.instructions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = currentStepDescription?.hashCode() ?: 0
            result = 31 * result + instructions.hashCode()
            return result
        }

        override fun toString(): String {
            return "Instructions(currentStepDescription=$currentStepDescription, instructions=$instructions)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Instructions> = InstructionsCreator()
        }
    }

    /**
     * Sealed, so every Reward kind is declared in this module and package, and a when over Reward
     * can be exhaustive. Each kind exposes the step it belongs to.
     */
    sealed interface Reward : Parcelable {
        val step: Int

        class ScratchCard(
            override val step: Int,
            val background: CardBackground? = null,
            val title: String? = null,
            val subtitle: String? = null,
        ) : Reward {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(step)
                // Background is optional: a 0 marks its absence, or a 1 is followed by the
                // background's name as a string. Title and subtitle follow in that order whatever
                // the marker.
                if (background == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(background.name)
                }
                dest.writeString(title)
                dest.writeString(subtitle)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ScratchCard) return false
                if (step != other.step) return false
                if (background !== other.background) return false
                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                return true
            }

            override fun hashCode(): Int {
                var result = step
                result = 31 * result + (background?.hashCode() ?: 0)
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (subtitle?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ScratchCard(step=$step, bg=$background, title=$title, subtitle=$subtitle)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ScratchCard> = ScratchCardCreator()
            }
        }

        /**
         * Carries nothing but its step, which is all it parcels, compares and hashes. hashCode
         * returns the step itself, so Unknown(4) hashes to 4.
         */
        class Unknown(
            override val step: Int,
        ) : Reward {
            override fun describeContents() = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                dest.writeInt(step)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Unknown) return false
                if (step != other.step) return false
                return true
            }

            override fun hashCode(): Int {
                return step
            }

            override fun toString(): String {
                return "Unknown(step=$step)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Unknown> = UnknownCreator()
            }
        }
    }
}
