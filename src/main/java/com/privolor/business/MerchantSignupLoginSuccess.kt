/*
 * Successful signup or login result holding the secret token, session id and home handle; the
 * employee id defaults to null and newMerchantCreated to false.
 */
package com.privolor.business

import com.privolor.backend.FragmentHandle

import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantSignupLoginSuccess(
    val secretToken: String,
    val sessionOpaqueId: String,
    val merchantHomeHandle: FragmentHandle,
    val setEmployeeIdNumber : String? = null,
    val newMerchantCreated: Boolean = false

) : SignupLoginVerificationResult() {
}
