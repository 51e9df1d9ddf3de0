/*
 * Another parcelable SignupVerificationResult case that likewise carries just the SMS code string.
 */
package com.privolor.business

import kotlinx.parcelize.Parcelize

@Parcelize
class SignupNeedsPinUpgradeWithQr(val smsCode: String) : SignupVerificationResult()
