package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantWithdrawFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantWithdrawParams(val handle: FragmentHandle<MerchantWithdrawFragment>) : Parcelable
