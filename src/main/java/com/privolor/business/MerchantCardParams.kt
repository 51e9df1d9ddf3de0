package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantCardFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantCardParams(val handle: FragmentHandle<MerchantCardFragment>) : Parcelable
