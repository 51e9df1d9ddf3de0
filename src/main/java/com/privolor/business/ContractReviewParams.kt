package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantDocumentsFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractReviewParams(val handle: FragmentHandle<MerchantDocumentsFragment>) : Parcelable
