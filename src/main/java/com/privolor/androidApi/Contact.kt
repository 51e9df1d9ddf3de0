/*
 * Models a contact keyed by a mobile number, with optional number forms, server and phone-book
 * names and three flags. Construction resolves country and countryCode from mobile. equals,
 * hashCode and writeToParcel all cover the same eight constructor properties. The companion holds
 * shared creator, sorter and cache instances.
 */
package com.privolor.androidApi

import android.os.Parcel
import android.os.Parcelable
import com.privolor.util.Country
import h1.ContactSorter
import io.ContactCreator
import java.util.concurrent.ConcurrentHashMap
import oo.PhoneCountryResolver

class Contact(
    val mobile: String,
    val mobileAsNational: String? = null,
    val mobileAsInternational: String? = null,
    var serverName: String? = null,
    var phoneBookName: String? = null,
    val isSelf: Boolean = false,
    var isFromUserCountry : Boolean = false,
    val hasWaveAccount : Boolean = false
    )
: Parcelable {


    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = ContactCreator(20)

        @JvmField
        val sorter = ContactSorter(14)
        /**
         * The hash of a key covers all eight properties, and three of them can change (serverName,
         * phoneBookName, isFromUserCountry), so changing one on a contact already used as a key
         * makes later lookups miss it.
         */
        @JvmField
        val cache = ConcurrentHashMap<Contact,Contact>()

        }


    init {
        // the value is not used
        Country.DEFAULT_CODE
    }

    /**
     * Computed once at construction from mobile and never updated; it is not compared in equals
     * and not written to the parcel.
     */
    val country: Country? = PhoneCountryResolver.countryOf(mobile)
    /**
     * Null whenever country is null; otherwise the code that PhoneCountryResolver gives for that
     * country.
     */
    val countryCode: Int? = country?.let {
        PhoneCountryResolver.codeOf(it).code
    }


    /**
     * For the user's own contact the phone-book name is ignored; for others it takes priority over
     * serverName. Example: isSelf false, phoneBookName null, serverName "S" gives "S", and both
     * names null gives the empty string.
     */
    fun getDisplayName(): String {
        return if(isSelf){
            serverName  ?: ""
        }
        else phoneBookName ?: serverName  ?: ""
    }


    override fun describeContents(): Int {
        return 0
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contact) return false
        if (mobile != other.mobile) return false
        if (mobileAsNational != other.mobileAsNational) return false
        if (mobileAsInternational != other.mobileAsInternational) return false
        if (serverName != other.serverName) return false
        if (phoneBookName != other.phoneBookName) return false
        if (isSelf != other.isSelf) return false
        if (isFromUserCountry != other.isFromUserCountry) return false
        if (hasWaveAccount != other.hasWaveAccount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mobile.hashCode()
        result = 31 * result + (mobileAsNational?.hashCode() ?: 0)
        result = 31 * result + (mobileAsInternational?.hashCode() ?: 0)
        result = 31 * result + (serverName?.hashCode() ?: 0)
        result = 31 * result + (phoneBookName?.hashCode() ?: 0)
        result = 31 * result + isSelf.hashCode()
        result = 31 * result + isFromUserCountry.hashCode()
        result = 31 * result + hasWaveAccount.hashCode()
        return result
    }

    override fun toString(): String {
        val serverName = this.serverName
        return "Contact(mobile=$mobile, mobileAsNational=$mobileAsNational, mobileAsInternational=$mobileAsInternational, serverName=$serverName, phoneBookName=$phoneBookName, isSelf=$isSelf, isFromUserCountry=$isFromUserCountry, _hasWaveAccount=$hasWaveAccount)"
    }


    /**
     * Writes the five strings, then the three booleans as ints 1 or 0; a Parcel is read back by
     * position, so the reading side must use this exact order and these types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(mobileAsNational)
        parcel.writeString(mobileAsInternational)
        parcel.writeString(serverName)
        parcel.writeString(phoneBookName)
        parcel.writeInt(if(isSelf) 1 else 0)
        parcel.writeInt(if(isFromUserCountry) 1 else 0)
        parcel.writeInt(if(hasWaveAccount) 1 else 0)
    }
}
