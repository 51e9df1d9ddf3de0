/*
 * Magic-link token, code and pin as a verification result, passing 0 to
 * SignupLoginVerificationResult.
 */
package com.privolor.business

import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantMagicLink(
    val tokenId: String,
    val code: String,
    val pin: String,
    val autofilled: Boolean?
) : SignupLoginVerificationResult(0)
