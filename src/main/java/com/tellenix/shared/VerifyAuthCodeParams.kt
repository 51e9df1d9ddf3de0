package com.tellenix.shared

import android.content.Context
import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.SmsTokenFragment
import com.tellenix.backend.type.PartnerOrg
import com.tellenix.util.ParcelableSingleton
import kotlinx.parcelize.Parcelize

/**
 * What [VerifyAuthCodeActivity] needs to check the code texted for a sign-up token.
 *
 * @param mutator sends the token id and the entered code to the backend and makes the screen's
 * result of type [T] from the answer.
 * @param showRobocallDelay how long after a code was texted the user may have it texted again or
 * called out.
 * @param showCallSupportDelay how long after a code was texted calling support is offered.
 */
@Parcelize
data class VerifyAuthCodeParams<T : Parcelable>(
    val tokenHandle: FragmentHandle<SmsTokenFragment>,
    val partnerOrg: PartnerOrg?,
    val repository: ParcelableSingleton<(Context) -> Repository>,
    val mutator: ParcelableSingleton<suspend (VerifyAuthCodeViewModel, String, String, Boolean) -> T>,
    val mobile: String,
    val showRobocallDelay: Long = 10_000L,
    val showCallSupportDelay: Long = 60_000L,
) : Parcelable
