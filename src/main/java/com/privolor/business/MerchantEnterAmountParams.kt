package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantEnterAmountFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantEnterAmountParams(val handle: FragmentHandle<MerchantEnterAmountFragment>) : Parcelable
