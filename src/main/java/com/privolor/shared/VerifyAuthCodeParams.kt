/*
 * Holds the inputs for verifying an auth code and flattens them into an Android Parcel so they can
 * be passed between components. The fields are written in a fixed order, and the reader behind
 * CREATOR must read them back in that same order.
 */
package com.privolor.shared

import android.os.Parcel
import android.os.Parcelable
import com.privolor.backend.FragmentHandle
import com.privolor.backend.type.PartnerOrg
import com.privolor.util.ParcelableSingleton
import io.ContactCreator
import oo.RepoType

data class VerifyAuthCodeParams<T : Parcelable>(
    val tokenHandle: FragmentHandle,
    val partnerOrg: PartnerOrg?,
    val repoType: RepoType,
    val mutator: ParcelableSingleton,
    val mobile: String,
    val showRobocallDelay: Long,
    val showCallSupportDelay: Long,
    val shouldRetrieveFromSms: Boolean,
    val addingAccount: Boolean,
    val pin: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyAuthCodeParams<*>> = ContactCreator(5)
    }

    /**
     * Convenience constructor for the common Verify Auth Code scenario
     * (no partner org, not pre-authenticated, retrieving the code from SMS),
     * not adding account for auth
     */
    constructor(
        tokenHandle: FragmentHandle,
        mutator: ParcelableSingleton,
        mobile: String,
        pin: String? = null
    ) : this(
        tokenHandle = tokenHandle,
        partnerOrg = null,
        repoType = RepoType.UNAUTHENTICATED,
        mutator = mutator,
        mobile = mobile,
        showRobocallDelay = 10000L,
        showCallSupportDelay = 60000L,
        shouldRetrieveFromSms = true,
        addingAccount = false,
        pin = pin
    )

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The handle writes its contents inline with no class name, so the reader must already
        // know its type.
        tokenHandle.writeToParcel(parcel, flags)
        // writeParcelable accepts a null partnerOrg and records it as absent.
        parcel.writeParcelable(partnerOrg, flags)
        // The enum is stored by constant name, so renaming a constant changes what is written.
        parcel.writeString(repoType.name)
        parcel.writeParcelable(mutator, flags)
        parcel.writeString(mobile)
        parcel.writeLong(showRobocallDelay)
        parcel.writeLong(showCallSupportDelay)
        // Booleans are written as 1 or 0 ints.
        parcel.writeInt(if(shouldRetrieveFromSms) 1 else 0)
        parcel.writeInt(if(addingAccount) 1 else 0)
        // The pin may be null, which writeString accepts.
        parcel.writeString(pin)
    }
}
