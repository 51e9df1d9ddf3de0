package com.privolor.business.b2b

import android.os.Parcelable

import com.tellenix.models.CurrencyAmount

/**
 * B2B view remote activity parameters.
 */
@kotlinx.parcelize.Parcelize
data class B2BRemoteParams(
    val merchantId: String,
    val balance: CurrencyAmount,
    val recipientMobile: String?,
    val prefillAmount: CurrencyAmount?
) : Parcelable
