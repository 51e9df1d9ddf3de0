/*
 * Carries the receipt and refund fragment handles to the receipt screen. Parcelize generates the
 * Parcelable code, so both can be passed as the screen's extras.
 */
package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantReceiptFragment
import com.tellenix.backend.fragment.MerchantRefundFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantReceiptParams(
    val handle: FragmentHandle<MerchantReceiptFragment>,
    val refundHandle: FragmentHandle<MerchantRefundFragment>,
) : Parcelable
