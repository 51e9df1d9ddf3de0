/*
 * Models the volume breakdown type as a sealed interface with three named singleton cases and an
 * UNKNOWN__ fallback that holds any other string. A `when` over this type must handle UNKNOWN__
 * alongside the three objects to be exhaustive, so a server value outside the known names still
 * has a branch.
 */
package com.privolor.backend.type

import android.os.Parcel
import android.os.Parcelable

sealed interface VolumeBreakdownType : Parcelable {
  fun getValue(): String

  class UNKNOWN__(
    @JvmField val value: String,
  ) : VolumeBreakdownType {
    override fun getValue(): String = value

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      return other is UNKNOWN__ && other.value == this.value
    }

    override fun hashCode(): Int {
      return value.hashCode()
    }

    /**
     * Writes the raw string as the only parcel content, so the reading side must rebuild the
     * instance from that single string. For example, UNKNOWN__("X") writes "X" and prints as
     * UNKNOWN__(X) through toString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(value)
    }

    override fun toString(): String = "UNKNOWN__($value)"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<UNKNOWN__> = VolumeBreakdownTypeUnknownCreator()
    }
  }

  object CLIENT_OVER_FEE_THRESHOLD : VolumeBreakdownType {
    const val NAME: String = "CLIENT_OVER_FEE_THRESHOLD"

    @JvmField
    val CREATOR: Parcelable.Creator<CLIENT_OVER_FEE_THRESHOLD> =
      VolumeBreakdownTypeClientOverFeeThresholdCreator()

    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  object CLIENT_UNDER_FEE_THRESHOLD : VolumeBreakdownType {
    const val NAME: String = "CLIENT_UNDER_FEE_THRESHOLD"

    @JvmField
    val CREATOR: Parcelable.Creator<CLIENT_UNDER_FEE_THRESHOLD> =
      VolumeBreakdownTypeClientUnderFeeThresholdCreator()

    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  object MERCHANT : VolumeBreakdownType {
    const val NAME: String = "MERCHANT"

    @JvmField
    val CREATOR: Parcelable.Creator<MERCHANT> = VolumeBreakdownTypeMerchantCreator()

    /**
     * Returns the constant NAME, so MERCHANT.getValue() is always "MERCHANT".
     */
    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  companion object
}
