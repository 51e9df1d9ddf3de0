/*
 * Models the due-date info icon as a closed set: two singleton objects for the names this code
 * knows, plus UNKNOWN__, which wraps any other raw string so an unrecognized value is kept instead
 * of rejected. Every case gives its wire name through getValue and is Parcelable, each with its
 * own CREATOR field.
 */
package com.privolor.backend.type

import android.os.Parcel
import android.os.Parcelable

sealed interface UserOverdraftDueDateInfoIcon : Parcelable {
  fun getValue(): String

  class UNKNOWN__(
    @JvmField val value: String,
  ) : UserOverdraftDueDateInfoIcon {
    override fun getValue(): String = value

    override fun describeContents(): Int = 0

    /**
     * Equality is by value only between UNKNOWN__ instances, so UNKNOWN__("ALERT") is not equal to
     * the ALERT object, even though both return "ALERT" from getValue.
     */
    override fun equals(other: Any?): Boolean {
      return other is UNKNOWN__ && other.value == this.value
    }

    override fun hashCode(): Int {
      return value.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(value)
    }

    override fun toString(): String = "UNKNOWN__($value)"

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<UNKNOWN__> = UserOverdraftDueDateInfoIconUnknownCreator()
    }
  }

  object ALERT : UserOverdraftDueDateInfoIcon {
    const val NAME: String = "ALERT"

    @JvmField
    val CREATOR: Parcelable.Creator<ALERT> = UserOverdraftDueDateInfoIconAlertCreator()

    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  object WARNING : UserOverdraftDueDateInfoIcon {
    const val NAME: String = "WARNING"

    @JvmField
    val CREATOR: Parcelable.Creator<WARNING> = UserOverdraftDueDateInfoIconWarningCreator()

    override fun getValue(): String = NAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  companion object
}
