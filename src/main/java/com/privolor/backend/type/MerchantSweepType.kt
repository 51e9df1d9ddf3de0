/*
 * Models a sweep type as a closed set of singletons, one per known name, plus UNKNOWN__, which
 * keeps any other name string as given. Callers read the name through getSweepTypeName whatever
 * the case. Singletons parcel as one fixed int because they hold no state, while UNKNOWN__ parcels
 * its string. Because the interface is sealed, a when over it can cover every case without an else
 * branch.
 */
package com.privolor.backend.type

import android.os.Parcel
import android.os.Parcelable

public sealed interface MerchantSweepType : Parcelable {
  /**
   * Returns the NAME constant for a singleton or the stored string for UNKNOWN__, so
   * UNKNOWN__("X") yields "X".
   */
  public fun getSweepTypeName(): String

  public object PERSONAL : MerchantSweepType {
    public const val NAME: String = "PERSONAL"

    public override fun getSweepTypeName(): String = NAME

    public override fun describeContents(): Int = 0

    /**
     * Writes the same int whatever the flags are; the object has no fields, so nothing else goes
     * into the parcel.
     */
    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<PERSONAL> = PersonalCreator()
  }

  public object SUPERVISOR : MerchantSweepType {
    public const val NAME: String = "SUPERVISOR"

    public override fun getSweepTypeName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SUPERVISOR> = SupervisorCreator()
  }

  public object SETTLEMENT : MerchantSweepType {
    public const val NAME: String = "SETTLEMENT"

    public override fun getSweepTypeName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SETTLEMENT> = SettlementCreator()
  }

  public object TAXI_OWNER : MerchantSweepType {
    public const val NAME: String = "TAXI_OWNER"

    public override fun getSweepTypeName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TAXI_OWNER> = TaxiOwnerCreator()
  }

  public object AGENT : MerchantSweepType {
    public const val NAME: String = "AGENT"

    public override fun getSweepTypeName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<AGENT> = AgentCreator()
  }

  public object YANGO_PARTNER_TOP_UP : MerchantSweepType {
    public const val NAME: String = "YANGO_PARTNER_TOP_UP"

    public override fun getSweepTypeName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<YANGO_PARTNER_TOP_UP> = YangoPartnerTopUpCreator()
  }

  public object REFUND_FUNDING : MerchantSweepType {
    public const val NAME: String = "REFUND_FUNDING"

    public override fun getSweepTypeName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<REFUND_FUNDING> = RefundFundingCreator()
  }

  /**
   * Fallback for any name that no singleton matches. As a data class it compares by sweepTypeName
   * only, so UNKNOWN__("AGENT") is not equal to the AGENT object.
   */
  public data class UNKNOWN__(
    @JvmField
    public val sweepTypeName: String,
  ) : MerchantSweepType {
    public override fun getSweepTypeName(): String = sweepTypeName

    /**
     * Replaces the data-class form UNKNOWN__(sweepTypeName=FOO) with UNKNOWN__(FOO).
     */
    public override fun toString(): String = "UNKNOWN__(${sweepTypeName})"

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeString(sweepTypeName)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<UNKNOWN__> = UnknownSweepTypeCreator()
    }
  }

  public companion object
}
