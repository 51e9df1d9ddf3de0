/*
 * Represents a tooltip target as a sealed set of parcelable singletons, one per known target name,
 * with UNKNOWN__ holding any other name so an unrecognised value is kept rather than dropped.
 * getTooltipTargetName gives the same string view for every case. A when over the interface can
 * list each case without an else. Every case publishes a static CREATOR for reading back.
 */
package com.privolor.backend.type

import android.os.Parcel
import android.os.Parcelable

public sealed interface MerchantTooltipTarget : Parcelable {
  /**
   * Yields NAME for a singleton and the wrapped string for UNKNOWN__; for example, HOME_SEND gives
   * "HOME_SEND".
   */
  public fun getTooltipTargetName(): String

  public object HOME_SCAN_QR : MerchantTooltipTarget {
    /**
     * A const val is inlined wherever NAME is read, so changing the string means recompiling the
     * code that reads it; the same holds for each target below.
     */
    public const val NAME: String = "HOME_SCAN_QR"

    public override fun getTooltipTargetName(): String = NAME

    /**
     * Zero means the parcel carries no file descriptors, since none of the cases holds one.
     */
    public override fun describeContents(): Int = 0

    /**
     * The int written depends neither on p1 nor on any state, because a singleton's whole identity
     * is which object it is.
     */
    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_SCAN_QR> = HomeScanQrCreator()
  }

  public object HOME_SEND : MerchantTooltipTarget {
    public const val NAME: String = "HOME_SEND"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_SEND> = HomeSendCreator()
  }

  public object HOME_PAYMENT_LINK : MerchantTooltipTarget {
    public const val NAME: String = "HOME_PAYMENT_LINK"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_PAYMENT_LINK> = HomePaymentLinkCreator()
  }

  public object HOME_DEPOSIT : MerchantTooltipTarget {
    public const val NAME: String = "HOME_DEPOSIT"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_DEPOSIT> = HomeDepositCreator()
  }

  public object HOME_TRANSFER_SELF : MerchantTooltipTarget {
    public const val NAME: String = "HOME_TRANSFER_SELF"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_TRANSFER_SELF> = HomeTransferSelfCreator()
  }

  public object HOME_WITHDRAW : MerchantTooltipTarget {
    public const val NAME: String = "HOME_WITHDRAW"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_WITHDRAW> = HomeWithdrawCreator()
  }

  public object HOME_WITHDRAW_DEPOSIT : MerchantTooltipTarget {
    public const val NAME: String = "HOME_WITHDRAW_DEPOSIT"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_WITHDRAW_DEPOSIT> = HomeWithdrawDepositCreator()
  }

  public object HOME_B2P : MerchantTooltipTarget {
    public const val NAME: String = "HOME_B2P"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_B2P> = HomeB2pCreator()
  }

  public object HOME_SETTINGS : MerchantTooltipTarget {
    public const val NAME: String = "HOME_SETTINGS"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<HOME_SETTINGS> = HomeSettingsCreator()
  }

  public object BUSINESS_TRENDS_MERCHANT_CARD : MerchantTooltipTarget {
    public const val NAME: String = "BUSINESS_TRENDS_MERCHANT_CARD"

    public override fun getTooltipTargetName(): String = NAME

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      p0.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<BUSINESS_TRENDS_MERCHANT_CARD> =
        BusinessTrendsMerchantCardCreator()
  }

  /**
   * Catch-all for names outside the list. Data-class equality and hashing use tooltipTargetName
   * alone, so two UNKNOWN__ values with the same name are equal.
   */
  public data class UNKNOWN__(
    @JvmField
    public val tooltipTargetName: String,
  ) : MerchantTooltipTarget {
    public override fun getTooltipTargetName(): String = tooltipTargetName

    /**
     * Prints the bare name, for example UNKNOWN__(HOME_NEW) for "HOME_NEW", instead of the
     * data-class field=value form.
     */
    public override fun toString(): String = "UNKNOWN__(${tooltipTargetName})"

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
      // Writes a string where the singletons write an int, so any reading code has to follow the
      // same layout for each case.
      p0.writeString(tooltipTargetName)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<UNKNOWN__> = UnknownTooltipTargetCreator()
    }
  }

  /**
   * Left empty so that extension functions can be declared on MerchantTooltipTarget.Companion.
   */
  public companion object
}
