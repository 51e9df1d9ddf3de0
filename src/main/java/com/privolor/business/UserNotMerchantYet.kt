package com.privolor.business

import kotlinx.parcelize.Parcelize

/**
 * The code was right, but the user has no merchant account and this app can't give them one.
 */
@Parcelize
object UserNotMerchantYet : SignupVerificationResult()
