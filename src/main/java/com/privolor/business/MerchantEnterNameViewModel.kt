/*
 * Holds the name typed during merchant signup, then on next either passes it to the PIN-creation
 * screen or submits it with the SMS code in a verification mutation, returning a
 * MerchantSignupSuccess through actions. The entered text is shared by edit, canSubmit and next.
 * next also needs the observed token fragment, so if either value is still null, or the missing
 * fields match neither case, it returns without a result.
 */
package com.privolor.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.MerchantVerifySMSMutation
import com.tellenix.backend.Repository
import com.tellenix.backend.expect
import com.tellenix.backend.fragment.SmsTokenFragment
import com.tellenix.backend.launchFlow
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.tellenix.util.withLoading

class MerchantEnterNameViewModel(
  val repo: Repository,
  val params: MerchantEnterNameParams
) : ViewModel() {
  val actions = ActionRunner<Actions<MerchantSignupSuccess>>(noopActions())

  private val _loading = MutableLiveData<Boolean>()
  private val loading: LiveData<Boolean> = _loading.readOnly()

  /**
   * Null until the repository delivers the fragment for params.tokenHandle, and next waits for it
   * even on the NAME_AND_PIN path.
   */
  val wTokenFragment by repo.observeImpl(params.tokenHandle, SmsTokenFragment::class.java).watch()

  private val enteredValue = liveVar("")
  val wEnteredValue: String? by enteredValue.watch()

  fun edit(value: String) = enteredValue.postValue(value)

  // Submitting needs a non-blank value split by spaces into at least two parts
  val canSubmit: LiveData<Boolean> = enteredValue.map { it.isNotBlank() && it.split(" ").size >= 2 }

  fun cancel() = launchFlow(actions) {
    actions.whenVisible().returnCancelled()
  }

  fun next() = launchFlow(actions) {
    val enteredValue = wEnteredValue ?: return@launchFlow
    val tokenFragment = wTokenFragment ?: return@launchFlow

    // NAME_AND_PIN leaves the server call to the PIN screen and relays its result, while NAME
    // verifies here.
    when (params.missingAuthFields) {
      MissingAuthFields.NAME_AND_PIN -> {
        // The PIN screen's result is returned through this captured handle, not through the second
        // whenVisible call.
        val visibleActions = actions.whenVisible()
        val result = actions.whenVisible().callReified(
          MerchantCreatePinActivity::class.java,
          MerchantCreatePinParams(
            params.tokenHandle,
            params.smsCode,
            enteredValue
          ),
          MerchantSignupSuccess::class.java
        )

        visibleActions.returnResult(result)
      }
      MissingAuthFields.NAME -> {
        // withLoading drives _loading around the mutation.
        val result = withLoading(_loading) {
          repo.mutate(
            MerchantVerifySMSMutation(
              tokenFragment.fragment.id,
              params.smsCode,
              Input.optional(enteredValue)
            )
          )
        }

        // All three values come from the same verified session in one mutation result.
        val sId = result.data.verifySMS.expect().session.sId
        val sOpaqueId = result.data.verifySMS.expect().session.opaqueId
        val homeHandle = result.getHandle(result.data.verifySMS.expect().session.fragments.merchantHomeFragment)

        actions.whenVisible().returnResult(MerchantSignupSuccess(sId, sOpaqueId, homeHandle))
      }
      else -> return@launchFlow
    }
  }
}
