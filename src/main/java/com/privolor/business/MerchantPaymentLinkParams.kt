package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantPaymentLinkFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantPaymentLinkParams(val handle: FragmentHandle<MerchantPaymentLinkFragment>) : Parcelable
