/*
 * Runs a PIN check screen. The entry's submit callback sends a signup mutation with the mobile
 * number, the PIN and device info. On success it stores the PIN and returns a handle built from
 * the response's SMS token fragment; a bad PIN only triggers the error animation. A "forgot"
 * button prompts the user to call support, and cancel returns a cancelled result. Every flow goes
 * through launchFlow on the shared actions runner, which is created with noopActions().
 */
package com.privolor.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.BadPin
import com.tellenix.backend.Repository
import com.tellenix.backend.SignupMutation
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.backend.type.UserInterface
import com.tellenix.components.AuxButtons
import com.tellenix.components.PinEntry
import com.tellenix.util.Country
import com.tellenix.util.PinRepository
import com.tellenix.util.WaveApp
import com.tellenix.util.liveVar
import com.tellenix.util.promptCallSupportToRecoverPin
import com.tellenix.util.withLoading
import com.privolor.analytics.AnalyticsProvider
import kotlinx.coroutines.Job

class VerifyPinViewModel(
  val repo: Repository,
  val pinRepository: PinRepository,
  val params: VerifyPinParams,
  val country: Country,
  val analyticsProvider: AnalyticsProvider
) : ViewModel() {
  /**
   * Becomes true only when the support prompt started by the forgot button returns true.
   */
  var userWantsToEnterOtp: Boolean = false

  val actions = ActionRunner<Actions<VerifyPinResult>>(noopActions())

  /**
   * Submit and cancel are handed over as callbacks, so the entry widget starts both flows below.
   */
  val pinEntry =
    PinEntry(
      params.prompt,
      ::submit,
      ::cancel
    )

  val auxButtons: AuxButtons =
    object : AuxButtons() {
      override val leftAuxButtonText = WaveApp.trans(R.string.forgot_q)

      override fun onLeftAuxButtonClick() {
        launchFlow(actions) {
          if (
            actions.promptCallSupportToRecoverPin(
              country = country,
              repo = repo,
              loading = pinEntry._loading,
              analyticsProvider = analyticsProvider
            )
          )
            userWantsToEnterOtp = true
        }
      }
    }

  val otpLoading = liveVar(false)

  fun submit(pin: String, loading: MutableLiveData<Boolean>): Job =
    launchFlow(actions) {
      val mobile = params.mobile
      val deviceInfo = actions.whenVisible().deviceInfo
      val mutation =
        SignupMutation(
          mobile = mobile,
          pin = Input.optional(pin),
          device = deviceInfo,
          ui = UserInterface.SMARTPHONE_APP
        )
      val fragmentHandle =
        try {
          withLoading(loading) {
            val result = repo.mutate(mutation)
            // Builds the result handle from the signup token's smsTokenFragment.
            result.getHandle((result.data.signup or err).token.fragments.smsTokenFragment)
          }
        } catch (e: BadPin) {
          // A wrong PIN only shakes the entry field; the flow ends here.
          actions.whenVisible().animatePinError()
          return@launchFlow
        }
      // Runs only after the mutation succeeds, so a rejected PIN is never stored.
      pinRepository.setPin(pin)
      actions.whenVisible().returnResult(VerifyPinSuccess(fragmentHandle))
    }

  fun cancel() {
    launchFlow(actions) { actions.whenVisible().returnCancelled() }
  }
}
