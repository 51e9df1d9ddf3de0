/*
 * A Parcelable holding an optional vault id. writeToParcel writes only that one nullable string,
 * so the CREATOR has to read back exactly one string.
 */
package com.privolor.business.vault.details

import android.os.Parcel
import android.os.Parcelable
import creators.VaultDetailParamsCreator

data class VaultDetailParams(val vaultId : String?) : Parcelable {

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<VaultDetailParams> = VaultDetailParamsCreator(12)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaultId)
    }
}
