package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantHomeFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantHomeParams(val handle: FragmentHandle<MerchantHomeFragment>) : Parcelable
