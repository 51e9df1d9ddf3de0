/*
 * Models the policy-pending info icon as a sealed set of four named singleton objects plus an
 * UNKNOWN__ class that carries any other raw string. getValue yields a name for every case, so
 * callers can get back a string whatever the case. Each case is Parcelable. UNKNOWN__ writes its
 * raw string, while the objects write just a fixed int, so which object comes back from a parcel
 * depends on the CREATOR that reads it.
 */
package com.privolor.backend.type

import android.os.Parcel
import android.os.Parcelable

sealed interface UserOverdraftPolicyPendingInfoIcon : Parcelable {
  fun getValue(): String

  class UNKNOWN__(
    @JvmField val value: String,
  ) : UserOverdraftPolicyPendingInfoIcon {
    override fun getValue(): String = value

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      return other is UNKNOWN__ && other.value == this.value
    }

    /**
     * Hashes the raw string alone, which matches equals, so two UNKNOWN__ instances with the same
     * value collapse to one entry when used as a set element or map key.
     */
    override fun hashCode(): Int {
      return value.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(value)
    }

    override fun toString(): String = "UNKNOWN__($value)"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<UNKNOWN__> = UserOverdraftPolicyPendingInfoIconUnknownCreator()
    }
  }

  object EKYC : UserOverdraftPolicyPendingInfoIcon {
    const val NAME: String = "EKYC"

    @JvmField
    val CREATOR: Parcelable.Creator<EKYC> = UserOverdraftPolicyPendingInfoIconEkycCreator()

    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    /**
     * No name is written here; the object's identity comes from its CREATOR rather than from the
     * parcel contents.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  object ID_REJECTED : UserOverdraftPolicyPendingInfoIcon {
    const val NAME: String = "ID_REJECTED"

    @JvmField
    val CREATOR: Parcelable.Creator<ID_REJECTED> = UserOverdraftPolicyPendingInfoIconIdRejectedCreator()

    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  object REVIEWING : UserOverdraftPolicyPendingInfoIcon {
    const val NAME: String = "REVIEWING"

    @JvmField
    val CREATOR: Parcelable.Creator<REVIEWING> = UserOverdraftPolicyPendingInfoIconReviewingCreator()

    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  object VISIT_AGENT : UserOverdraftPolicyPendingInfoIcon {
    const val NAME: String = "VISIT_AGENT"

    @JvmField
    val CREATOR: Parcelable.Creator<VISIT_AGENT> = UserOverdraftPolicyPendingInfoIconVisitAgentCreator()

    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  companion object
}
