package com.tellenix.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries a value that can't be parcelled, such as a function, through a Parcel: only the subclass
 * travels, and the other side makes a new one with its no-argument constructor.
 */
abstract class ParcelableSingleton<T>(val value: T) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableSingleton<*>> {
            override fun createFromParcel(source: Parcel): ParcelableSingleton<*> =
                Class.forName(source.readString()!!).getDeclaredConstructor().newInstance() as ParcelableSingleton<*>

            override fun newArray(size: Int) = arrayOfNulls<ParcelableSingleton<*>>(size)
        }
    }
}
