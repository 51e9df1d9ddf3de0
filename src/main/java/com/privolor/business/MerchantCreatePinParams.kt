/*
 * Launch parameters for merchant PIN creation: an SMS token fragment handle and code are required,
 * while the name, QR text, new PIN and its confirmation default to null.
 */
package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.SmsTokenFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantCreatePinParams(
    val tokenHandle: FragmentHandle<SmsTokenFragment>,
    val smsCode: String,
    val name: String? = null,
    val qrText: String? = null,
    val newPin: String? = null,
    private val newPinConfirmation: String? = null
) : Parcelable
