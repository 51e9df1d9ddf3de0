/*
 * A sealed set of parcelable merchant login and signup steps, each carrying the data that step
 * needs, so a when over it can be exhaustive.
 */
package com.privolor.business

import android.os.Parcelable

import com.privolor.backend.FragmentHandle
import com.privolor.util.Country

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class MerchantLoginWorkflow : Parcelable {
    @Parcelize
    data class StepVerifyPin(val mobile: String, val country: Country) : MerchantLoginWorkflow()

    @Parcelize
    data class StepSingup(val mobile: String) : MerchantLoginWorkflow()

    @Parcelize
    data class StepSingupTakePhoto(
        val name: String,
        val locationType: String,
        val category: String,
        val description: String
    ) : MerchantLoginWorkflow()

    /**
     * autofilled is nullable, so it can be unknown as well as true or false.
     */
    @Parcelize
    data class StepMagicLink(
        val tokenId: String,
        val pin: String,
        val code: String,
        val autofilled: Boolean?
    ) : MerchantLoginWorkflow()

    /**
     * Carries the pin and a FragmentHandle alongside the same mobile and country as StepVerifyPin.
     */
    @Parcelize
    data class StepVerifyAuthCode(
        val mobile: String,
        val country: Country,
        val pin: String,
        val tokenHandle: FragmentHandle
    ) : MerchantLoginWorkflow()
}
