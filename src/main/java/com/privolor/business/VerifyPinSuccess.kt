/*
 * The parcelable VerifyPinResult success case, holding a FragmentHandle to an SmsTokenFragment.
 */
package com.privolor.business

import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.SmsTokenFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyPinSuccess(val tokenHandle: FragmentHandle<SmsTokenFragment>) : VerifyPinResult()
