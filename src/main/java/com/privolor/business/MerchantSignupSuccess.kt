/*
 * Carries the result of a successful merchant signup verification through a Parcel. writeToParcel
 * and CREATOR must handle the two strings and the home fragment handle in the same order.
 */
package com.privolor.business

import android.os.Parcel
import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantHomeFragment

data class MerchantSignupSuccess(
    val sId: String,
    val sessionOpaqueId: String,
    val merchantHomeHandle: FragmentHandle<MerchantHomeFragment>,
) : SignupVerificationResult() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantSignupSuccess> {
            // Reads the fields in the order writeToParcel writes them. A null string or handle
            // fails its non-null assertion.
            override fun createFromParcel(of: Parcel): MerchantSignupSuccess = MerchantSignupSuccess(
                of.readString()!!,
                of.readString()!!,
                of.readParcelable(MerchantSignupSuccess::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<MerchantSignupSuccess>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(of: Parcel, p1: Int) {
        of.writeString(sId)
        of.writeString(sessionOpaqueId)
        of.writeParcelable(merchantHomeHandle, p1)
    }
}
