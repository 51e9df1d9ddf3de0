package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantSweepFragment
import com.tellenix.models.CurrencyAmount
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantSweepParams(
    val merchantBalance: CurrencyAmount,
    val handle: FragmentHandle<MerchantSweepFragment>,
) : Parcelable
