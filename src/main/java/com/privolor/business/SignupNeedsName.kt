package com.privolor.business

import kotlinx.parcelize.Parcelize

/**
 *  The case where our client has to ask the user their first and last name.
 */
@Parcelize
class SignupNeedsName(val smsCode: String) : SignupVerificationResult()
