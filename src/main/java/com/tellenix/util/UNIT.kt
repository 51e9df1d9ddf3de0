/*
 * A Parcelable with no data, whose parcel form is one int that is written and then consumed on
 * read.
 */
package com.tellenix.util

import android.os.Parcel
import android.os.Parcelable

class UNIT() : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(1)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		val it = UNIT()
		@JvmField
		val CREATOR: Parcelable.Creator<UNIT> = object : Parcelable.Creator<UNIT> {
			override fun createFromParcel(parcel: Parcel): UNIT {
				// The int is read so that the parcel position stays aligned with writeToParcel.
				parcel.readInt()
				return UNIT()
			}

			override fun newArray(size: Int): Array<UNIT?> {
				return arrayOfNulls(size)
			}
		}
	}
}
