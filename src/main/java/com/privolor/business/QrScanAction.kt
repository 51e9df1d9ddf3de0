/*
 * Defines the parcelable actions a QR scan can lead to: a staff check-in, a rapid scan with
 * options and a delay, or a charge.
 */
package com.privolor.business

import android.os.Parcelable

import com.tellenix.models.CurrencyAmount

import kotlinx.parcelize.Parcelize

sealed interface QrScanAction: Parcelable {
  @Parcelize
  data object CheckinStaffMember: QrScanAction

  @Parcelize
  data class RapidScan(val options: ArrayList<RapidScanOption>, val delay: Int) : QrScanAction, Parcelable

  @Parcelize
  data class PerformCharge(val amount: CurrencyAmount, val merchantFields: String?) : QrScanAction, Parcelable
}
