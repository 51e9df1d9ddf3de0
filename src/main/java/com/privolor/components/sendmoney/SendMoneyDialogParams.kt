/*
 * Carries the wallet id, recipient contact, action source, optional action URL and contact source
 * used to open the send-money flow, parceled in declaration order.
 */
package com.privolor.components.sendmoney

import android.os.Parcel
import android.os.Parcelable
import com.privolor.androidApi.Contact
import com.privolor.backend.type.ActionSource
import io.ContactCreator
import tk.ContactSource

data class SendMoneyDialogParams(
    val walletId: String,
    val recipient: Contact,
    val actionSource: ActionSource,
    val actionUrl: String?,
    val contactSource: ContactSource,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletId)
        parcel.writeParcelable(recipient, flags)
        parcel.writeParcelable(actionSource, flags)
        parcel.writeString(actionUrl)
        // The contact source is written as its name string rather than as a Parcelable, so the
        // reading side has to rebuild it from that string.
        parcel.writeString(contactSource.name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SendMoneyDialogParams> =
            ContactCreator(23) as Parcelable.Creator<SendMoneyDialogParams>
    }
}
