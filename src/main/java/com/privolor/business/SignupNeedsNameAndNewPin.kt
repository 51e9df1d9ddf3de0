/*
 * A parcelable SignupVerificationResult case that carries only the SMS code.
 */
package com.privolor.business

import kotlinx.parcelize.Parcelize

@Parcelize
class SignupNeedsNameAndNewPin(val smsCode: String) : SignupVerificationResult()
