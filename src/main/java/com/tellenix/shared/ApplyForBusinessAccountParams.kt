/*
 * Carries a wallet id and a source string between screens as a Parcelable. writeToParcel writes
 * wId and then source, and CREATOR reads them back in that order, so the two must change together;
 * a null string read back throws at the !! assertions.
 */
package com.tellenix.shared

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ApplyForBusinessAccountParams(val wId: String, val source: String) : Parcelable {
  @Suppress("unused","ClassName","WhyClassNamePrefix","ClassNaming")
  companion object {
    @JvmField val CREATOR: Creator<ApplyForBusinessAccountParams> = object : Creator<ApplyForBusinessAccountParams> {
      override fun createFromParcel(source: Parcel): ApplyForBusinessAccountParams {
        return ApplyForBusinessAccountParams(
          source.readString()!!, source.readString()!!
        )
      }
      override fun newArray(size: Int): Array<ApplyForBusinessAccountParams?> = arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(wId)
    writeString(source)
  }

}
