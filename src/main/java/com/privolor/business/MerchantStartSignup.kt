/*
 * Carries a parcelable signup result with a fragment handle plus token id, code and pin strings.
 */
package com.privolor.business

import android.os.Parcelable

import com.privolor.backend.FragmentHandle

import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantStartSignup(
  val merchantSignupInfoHandle: FragmentHandle,
  val tokenId: String,
  val code: String,
  val pin: String,
) : SignupLoginVerificationResult(), Parcelable
