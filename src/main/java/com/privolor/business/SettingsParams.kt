package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantSettingsFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsParams(val handle: FragmentHandle<MerchantSettingsFragment>) : Parcelable
