/*
 * Defines signup steps as Parcelable subclasses of a sealed class. StepVerifyAuthCode carries a
 * mobile number, a token handle and a partner organisation, and its Parcel constructor reads them
 * back in the order writeToParcel wrote them.
 */
package com.privolor.shared

import android.os.Parcel
import android.os.Parcelable
import com.privolor.backend.FragmentHandle
import com.privolor.backend.type.PartnerOrg

sealed class SignupWorkflow : Parcelable {

    class StepVerifyAuthCode(
        val mobile: String,
        val tokenHandle: FragmentHandle,
        val partnerOrg: PartnerOrg
    ) : SignupWorkflow() {
        /**
         * The handle is read through its own CREATOR because it was written inline with no class
         * name. partnerOrg was written with writeParcelable, which records its class, so a class
         * loader is needed to resolve it. A null mobile or partnerOrg makes !! throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            FragmentHandle.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(Thread.currentThread().contextClassLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mobile)
            tokenHandle.writeToParcel(parcel, flags)
            parcel.writeParcelable(partnerOrg, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This is not a data class, so equality is written by hand over all three fields. hashCode
         * folds the same fields with a multiplier of 31, so equal steps hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StepVerifyAuthCode) return false

            if (mobile != other.mobile) return false
            if (tokenHandle != other.tokenHandle) return false
            return partnerOrg == other.partnerOrg
        }

        override fun hashCode(): Int {
            var result = mobile.hashCode()
            result = 31 * result + tokenHandle.hashCode()
            result = 31 * result + partnerOrg.hashCode()
            return result
        }

        companion object CREATOR : Parcelable.Creator<StepVerifyAuthCode> {
            override fun createFromParcel(parcel: Parcel): StepVerifyAuthCode {
                return StepVerifyAuthCode(parcel)
            }

            override fun newArray(size: Int): Array<StepVerifyAuthCode?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "StepVerifyAuthCode(mobile=$mobile, tokenHandle=$tokenHandle, partnerOrg=$partnerOrg)"
        }
    }
}
