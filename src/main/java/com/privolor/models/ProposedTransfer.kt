/*
 * Holds a proposed money transfer and moves it through Android Parcels. It keeps the recipient
 * mobile, the send, receive and fee amounts, an FX rate, a country, a client id and optional
 * extras. createFromParcel reads fields in exactly the order writeToParcel writes them. Nullable
 * coordinates and action source are each preceded by a 0/1 presence flag. Derived members take the
 * recipient's country from the mobile number and compare it, and the currencies, against the
 * stored values.
 */
package com.privolor.models

import android.os.Parcel
import android.os.Parcelable
import com.tellenix.backend.type.ActionSource
import com.tellenix.models.CurrencyAmount
import com.tellenix.util.Country
import com.tellenix.util.Format
import com.tellenix.util.fromMobile
import com.tellenix.util.getIcons
import kotlinx.parcelize.parcelableCreator
import java.math.BigDecimal

data class ProposedTransfer(
    private val recipientMobile: String,
    val sendAmount: CurrencyAmount,
    val receiveAmount: CurrencyAmount,
    val feeLabel: String?,
    val feeAmount: CurrencyAmount,
    private val fxRate: BigDecimal?,
    val fxRateDescription: String?,
    private val country: Country,
    private val clientId: String,
    val recipientName: String?,
    private val coords: ParcelableCoordinates?,
    private val actionUrl: String?,
    private val actionSource: ActionSource?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProposedTransfer> {
        override fun createFromParcel(parcel: Parcel): ProposedTransfer {
            return ProposedTransfer(
                parcel.readString()!!,
                parcel.readParcelable(ProposedTransfer::class.java.classLoader)!!,
                parcel.readParcelable(ProposedTransfer::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readParcelable(ProposedTransfer::class.java.classLoader)!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcelableCreator<Country>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ParcelableCoordinates.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionSource.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ProposedTransfer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any new field must be added at the same position here and in createFromParcel, or every
     * later read is misaligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recipientMobile)
        out.writeParcelable(sendAmount, flags)
        out.writeParcelable(receiveAmount, flags)
        out.writeString(feeLabel)
        out.writeParcelable(feeAmount, flags)
        // The BigDecimal rate goes through Java serialization, and the nullable cast in
        // createFromParcel accepts a written null.
        out.writeSerializable(fxRate)
        out.writeString(fxRateDescription)
        // Country is written without a class-name header, so the reader must use Country's creator
        // directly rather than readParcelable.
        country.writeToParcel(out, flags)
        out.writeString(clientId)
        out.writeString(recipientName)
        if (coords == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            coords.writeToParcel(out, flags)
        }
        out.writeString(actionUrl)
        if (actionSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum travels as its constant name, and valueOf throws if the string matches no
            // ActionSource constant.
            out.writeString(actionSource.name)
        }
    }

    val hasName = this.recipientName != null
    /**
     * This is computed once at construction through the recipientCountry getter. It is null when
     * getIcons has no smallFlag entry.
     */
    val recipientSmallFlagIcon = recipientCountry.getIcons()["smallFlag"] as Int?
    fun getFormattedMobile() = Format.asNationalNumberOrPass(recipientMobile, country.iso2)
    fun isMulticurrencyTransfer() = sendAmount.currency != receiveAmount.currency
    val recipientCountry: Country
        get() = Country.fromMobile(recipientMobile)!!
    /**
     * The transfer counts as international when the country derived from the mobile differs from
     * the stored country.
     */
    fun isInternationalTransfer() = recipientCountry != country
}
