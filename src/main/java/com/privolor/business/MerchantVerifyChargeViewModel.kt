/*
 * Drives code entry for verifying a charge. Once the typed code reaches codeLength characters, it
 * is sent with the token id as a VerifyQrChargeMutation. Each failure becomes a dialog. On success
 * didSucceed turns true, and half a second later a result is returned through actions.
 */
package com.privolor.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.BackendError
import com.tellenix.backend.BackendUnexpectedData
import com.tellenix.backend.BackendUserError
import com.tellenix.backend.Repository
import com.tellenix.backend.VerifyQrChargeMutation
import com.tellenix.backend.launchFlow
import com.tellenix.backend.titleAndMessageForError
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.format
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.tellenix.util.withLoading
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MerchantVerifyChargeViewModel(
    val repo: Repository,
    val params: MerchantVerifyChargeParams
) :
    ViewModel() {
    val actions: ActionRunner<Actions<UNIT>> = ActionRunner(noopActions())
    private val amount = params.amount
    private val mobile = params.mobile

    val verifyTitle = WaveApp.trans(R.string.enter_code_sent_to, mobile)
    val verifyBody = WaveApp.trans(R.string.confirm_purchase_of, amount.format())
    val codeLength = 4
    /**
     * With codeLength 4 this gives "0000", a placeholder showing the expected length.
     */
    val codeLengthHint = "0".repeat(codeLength)

    val loading = liveVar(false)
    private val _didSucceed = liveVar(false)
    val didSucceed: LiveData<Boolean> = _didSucceed.readOnly()

    private val enteredValue = liveVar("")
    private val enteredValueWatch by watch(enteredValue)

    fun codeChanged(s: String) {
        enteredValue.value = s
        // Submit automatically once the full code has been entered.
        if (enteredValueWatch?.length == codeLength) {
            enteredValueWatch?.let { proceedUsingCode(it) }
        }
    }

    private suspend fun handleUserError(e: BackendError) {
        val (title, message) = titleAndMessageForError(e)
        handleUserError(message, title)
    }

    private suspend fun handleUserError(e: String, t: String = "Error") {
        // Shows t as the title and e as the message, with an OK button.
        actions.whenVisible()
            .showDialog(t, e, WaveApp.trans(R.string.ok))
    }

    private fun proceedUsingCode(code: String): Job = actions.launchFlow {
        val tokenId = params.tokenId
        val mutation =
            VerifyQrChargeMutation(
                tokenId = tokenId,
                authCode = code
            )
        // A BackendUserError shows only its own message under the default "Error" title. Other
        // backend errors take both title and message from titleAndMessageForError. Anything else
        // shows the generic unknown-error text.
        val response =
            try {
                withLoading(loading) {
                    repo.mutate(
                        mutation
                    )
                }
            } catch (e: BackendUserError) {
                return@launchFlow handleUserError(e.localizedMessage)
            } catch (e: BackendUnexpectedData) {
                return@launchFlow handleUserError(e)
            } catch (e: BackendError) {
                return@launchFlow handleUserError(e)
            } catch (e: Throwable) {
                return@launchFlow handleUserError(WaveApp.trans(R.string.unknown_error_message))
            }
        // A response can succeed yet carry no payment id. That case is logged to Sentry at INFO
        // and shown as an unknown error.
        val paymentId = response.data.verifyQrCharge?.payment?.id
        if (paymentId == null) {
            Sentry.captureMessage(
                "MerchantVerifyCharge - No error was thrown but also have no payment ID",
                SentryLevel.INFO
            )
            handleUserError(WaveApp.trans(R.string.unknown_error_message))
            return@launchFlow
        }

        _didSucceed.postValue(true)
        // The 500 ms pause leaves didSucceed true for observers before the result is returned.
        delay(500)

        actions.whenVisible().returnResult(UNIT())
    }
}
