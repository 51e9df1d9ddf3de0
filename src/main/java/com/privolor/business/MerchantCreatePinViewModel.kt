/*
 * Backs a PIN-creation screen. It observes the SMS token named by params.tokenHandle, hands itself
 * to CreatePinSubmitter, and wires that submitter's prompt and submit, together with cancel, into
 * a PinEntry.
 */
package com.privolor.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.noopActions
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.SmsTokenFragment
import com.tellenix.backend.launchFlow
import com.tellenix.components.PinEntry
import com.tellenix.util.PinRepository

class MerchantCreatePinViewModel(
    val repo: Repository,
    val pinRepository: PinRepository,
    val params: MerchantCreatePinParams
) : ViewModel() {

    private val token = repo.observeImpl (
        params.tokenHandle,
        SmsTokenFragment::class.java
    )

    val actions = ActionRunner(noopActions<MerchantSignupSuccess>())
    val wToken by watch(token)

    /**
     * Kotlin initializes properties in declaration order, so token, actions and wToken already
     * exist when this is passed here. pinEntry must stay below, since it reads submitter.prompt.
     */
    private val submitter = CreatePinSubmitter.of(this)

    val pinEntry = PinEntry(submitter.prompt, submitter::submit, ::cancel)

    /**
     * Runs actions.whenVisible().returnCancelled() inside a flow launched with actions.
     */
    fun cancel() {
        launchFlow(actions) { actions.whenVisible().returnCancelled() }
    }
}
