package com.privolor.business

import android.os.Parcelable
import com.tellenix.models.CurrencyAmount
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantScanQrParams(val amount: CurrencyAmount) : Parcelable
