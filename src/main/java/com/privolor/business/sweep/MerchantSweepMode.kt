/*
 * Two sealed Parcelable sweep modes: a custom amount carrying a wallet balance, or a full amount
 * carrying an amount. @Parcelize generates their parcel code.
 */
package com.privolor.business.sweep

import android.os.Parcelable
import com.tellenix.models.CurrencyAmount
import kotlinx.parcelize.Parcelize

sealed interface MerchantSweepMode : Parcelable {
    @Parcelize
    data class CustomAmountSweep(val walletBalance: CurrencyAmount) : MerchantSweepMode

    @Parcelize
    data class FullAmountSweep(val amount: CurrencyAmount) : MerchantSweepMode
}
