/*
 * Returns the outcome of a photo capture through a Parcel: the local URI strings, whether the
 * image was judged blurry (possibly unknown) and the attempt number.
 */
package com.privolor.shared

import android.os.Parcel
import android.os.Parcelable

data class PhotoActivityResult(
    val localUris: List<String>,
    val isBlurry: Boolean?,
    val attemptNumber: Int
) : Parcelable {
    /**
     * A null list makes requireNotNull throw. isBlurry comes back as null after a 0 flag, and
     * otherwise is read from the second int, so true travels as 1, 1 and false as 1, 0.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.createStringArrayList()),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(localUris)
        // presence flag, then the value itself
        if (isBlurry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBlurry) 1 else 0)
        }
        parcel.writeInt(attemptNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoActivityResult> {
        override fun createFromParcel(parcel: Parcel): PhotoActivityResult {
            return PhotoActivityResult(parcel)
        }

        override fun newArray(size: Int): Array<PhotoActivityResult?> {
            return arrayOfNulls(size)
        }
    }
}
