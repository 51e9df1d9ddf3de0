/*
 * Splits PIN creation into two passes through the same create-PIN screen. On the first pass no new
 * PIN is in the params, so EnterNew relaunches the screen with the typed PIN and hands back
 * whatever that nested screen returns. On the second pass EnterConfirmation compares the retyped
 * PIN with the first one. A match sends MerchantVerifySMSMutation, saves the PIN through
 * pinRepository and returns a MerchantSignupSuccess built from the session. A mismatch shows an
 * error dialog and cancels, and no mutation is sent.
 */
package com.privolor.business

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Input
import com.tellenix.backend.MerchantVerifySMSMutation
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.components.SubmitterWithPrompt
import com.tellenix.util.WaveApp.Companion.trans

object CreatePinSubmitter {

    /**
     * The choice rests only on whether params.newPin is null. The relaunched screen carries the
     * first entry, so it gets the confirmation step.
     */
    fun of(vm: MerchantCreatePinViewModel): SubmitterWithPrompt =
        vm.params.newPin?.let { EnterConfirmation(vm, it) } ?: EnterNew(vm)

    class EnterNew(val vm: MerchantCreatePinViewModel) : SubmitterWithPrompt {
        override fun submit(pin: String, loading: MutableLiveData<Boolean>) =
            launchFlow(vm.actions) {
                // All params are copied except newPin, which is set to the typed PIN. The value
                // callReified yields is passed on through returnResult, so this screen finishes
                // with the confirmation screen's result.
                vm.actions.whenVisible()
                    .callReified(
                        MerchantCreatePinActivity::class.java,
                        MerchantCreatePinParams(
                            vm.params.tokenHandle, vm.params.smsCode, vm.params.name, vm.params.qrText,
                            newPin = pin,
                        ),
                        MerchantSignupSuccess::class.java,
                    ).also { vm.actions.whenVisible().returnResult(it) }
            }

        override val prompt = trans(R.string.pin_enter_new)
    }

    class EnterConfirmation(
        val vm: MerchantCreatePinViewModel,
        val newPin: String,
    ) : SubmitterWithPrompt {

        override fun submit(pin: String, loading: MutableLiveData<Boolean>) =
            launchFlow(vm.actions) {
                val resp = if (newPin == pin) {
                    // With no wToken the block ends without a result, a dialog or any loading
                    // change.
                    val wToken = vm.wToken ?: return@launchFlow
                    // The loading flag is raised only around the mutation itself, not around the
                    // PIN comparison or the result handling.
                    loading.withLoading {
                        vm.repo.mutate(
                            MerchantVerifySMSMutation(
                                wToken.fragment.id,
                                vm.params.smsCode,
                                Input.optional(vm.params.name),
                                Input.optional(newPin),
                            ),
                        )
                    }.also {
                        // The verifySMS payload goes through or(err) before the PIN is saved
                        // locally.
                        it.data.verifySMS.or(err)
                        vm.pinRepository.setPin(newPin)
                    }
                } else {
                    vm.actions.whenVisible().apply {
                        showDialog(trans(R.string.error), trans(R.string.pin_wrong_confirmation), trans(R.string.retry))
                        // The cancelled result goes back to the screen that launched this one,
                        // which then passes it on as its own result.
                        returnCancelled()
                    }
                    return@launchFlow
                }

                // The session id, the opaque id and a handle to the merchant home fragment all
                // come from the same verifySMS payload.
                vm.actions.whenVisible().returnResult(
                    MerchantSignupSuccess(
                        resp.data.verifySMS.or(err).session.sId,
                        resp.data.verifySMS.or(err).session.opaqueId,
                        resp.getHandle(resp.data.verifySMS.or(err).session.fragments.merchantHomeFragment),
                    ),
                )
            }

        override val prompt = trans(R.string.pin_confirm_new)
    }
}

// Marks loading while block runs, then restores the previous value.
private inline fun <T> MutableLiveData<Boolean>.withLoading(block: () -> T): T {
    // LiveData's setValue must run on the main thread, so other threads use postValue instead.
    val setLoading: (Boolean?) -> Unit = { isLoading ->
        if (Looper.myLooper() == Looper.getMainLooper()) value = isLoading else postValue(isLoading)
    }
    // This may be null, and null is restored as is. For example, a flag that was false reads true
    // during the call and false afterward.
    val previous = value
    setLoading(true)
    // Because of the finally block, the previous value is restored even when the block throws.
    try {
        return block()
    } finally {
        setLoading(previous)
    }
}
