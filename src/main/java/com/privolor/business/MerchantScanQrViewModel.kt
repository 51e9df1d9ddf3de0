/*
 * Drives a merchant screen that scans a QR code and authorizes a charge for the amount given in
 * the params. Scanned text goes through performCharge, which checks it, sends an authorize
 * mutation through the repository and maps the outcome to a success, an error or a verification
 * request. While that runs it sets the shared loading flag. performChargeAndDisplayResult turns
 * the result into screen actions sent through the action runner, each run only while the screen is
 * visible. The button handlers just forward clicks to the same runner.
 */
package com.privolor.business

import android.os.Looper
import android.text.SpannableString

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.AuthorizeQrChargeMutation
import com.tellenix.backend.BackendError
import com.tellenix.backend.BackendNetworkError
import com.tellenix.backend.BackendUserError
import com.tellenix.backend.InsufficientFunds
import com.tellenix.backend.NoPromos
import com.tellenix.backend.NoUser
import com.tellenix.backend.Repository
import com.tellenix.backend.launchFlow
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.formatWithSmallerSuffix
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MerchantScanQrViewModel(
    private val repo: Repository,
    private val params: MerchantScanQrParams
) : ViewModel() {

    /**
     * Each constant holds the drawable resource id of the icon for a balance or network error.
     */
    enum class ErrIcon(val res: Int) {
        NO_BALANCE(R.drawable.no_balance_icon),
        NO_NETWORK(R.drawable.no_network_icon)
    }

    /**
     * Starts from noopMerchantScanQrActions, and every flow below sends its screen calls through
     * this runner.
     */
    val actions: ActionRunner<MerchantScanQrActions> = ActionRunner(noopMerchantScanQrActions)

    /**
     * Formatted once at construction, since the amount in the params never changes.
     */
    val displayAmount: SpannableString = params.amount.formatWithSmallerSuffix()
    val displayFlipCamera: MutableLiveData<Boolean> = liveVar(false)

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading.readOnly()

    /**
     * Outcome of one charge attempt. Verify carries the mobile number and token id that the
     * verification screen needs.
     */
    sealed class PerformChargeResult {
        object Success : PerformChargeResult()
        class Error(val message: String, private val icon: ErrIcon?) : PerformChargeResult()
        class Verify(val mobile: String, val tokenId: String) : PerformChargeResult()
    }

    @Suppress("NestedBlockDepth")
    private suspend fun performCharge(qrCode: String): PerformChargeResult {
        // Text that doesn't start with the expected merchant URL prefix is rejected before any
        // network call, with no icon.
        if (!qrCode.startsWith("https://qr.merchant.example")) {
            return PerformChargeResult.Error(WaveApp.trans(R.string.error_invalid_card), null)
        }

        // A new random key is made on every call, so each scan sends its own clientId.
        val idempotencyKey = UUID.randomUUID().toString()

        // Sets the loading state directly on the main thread, posts it otherwise
        val setLoading: (Boolean?) -> Unit = { value ->
            if (Looper.myLooper() == Looper.getMainLooper()) {
                _loading.value = value
            } else {
                _loading.postValue(value)
            }
        }
        // The prior value is saved and restored in finally rather than set to false. If loading
        // was already true it stays true, and the flag is restored even when the mutation throws
        // something not caught below.
        val originalLoading = _loading.value
        setLoading(true)
        try {
            val m = AuthorizeQrChargeMutation(
                url = qrCode,
                amount = params.amount,
                clientId = idempotencyKey,
                supportsVerification = Input.optional(true)
            )
            val r = repo.mutate(m)

            // A verification token in the response means the charge needs another step. With no
            // token, the charge counts as done.
            r.data.authorizeQrCharge?.verificationToken?.let {
                return PerformChargeResult.Verify(it.mobile, it.id)
            }
            return PerformChargeResult.Success
        } catch (ue: InsufficientFunds) {
            return PerformChargeResult.Error(ue.localizedMessage, ErrIcon.NO_BALANCE)
        } catch (ue: NoPromos) {
            return PerformChargeResult.Error(ue.localizedMessage, ErrIcon.NO_BALANCE)
        } catch (ue: NoUser) {
            return PerformChargeResult.Error(ue.localizedMessage, ErrIcon.NO_BALANCE)
        } catch (ue: BackendUserError) {
            return PerformChargeResult.Error(ue.localizedMessage, null)
        } catch (ne: BackendNetworkError) {
            return PerformChargeResult.Error(ne.localizedMessage, ErrIcon.NO_NETWORK)
        } catch (be: BackendError) {
            return PerformChargeResult.Error(be.localizedMessage, null)
        } finally {
            setLoading(originalLoading)
        }
    }

    @Suppress("LabeledExpression")
    fun performChargeAndDisplayResult(qrText: String): Job = launchFlow(actions) {
        val result = performCharge(qrText)
        // The result type alone decides which screen flow runs.
        when (result) {
            is PerformChargeResult.Success -> {
                // On success it notifies, waits DELAY_MS_BEFORE_CLOSING (500 ms), then checks
                // visibility again before returning, because the screen may have gone away during
                // the wait.
                actions.whenVisible {
                    notifySuccess()
                    delay(DELAY_MS_BEFORE_CLOSING)
                    actions.whenVisible { returnResult(UNIT.it) }
                }
            }
            is PerformChargeResult.Error -> actions.whenVisible {
                showDialog(WaveApp.trans(R.string.error), result.message, WaveApp.trans(R.string.ok))
                // After the dialog, scanning resumes so another code can be tried.
                actions.whenVisible { resumeScanning() }
            }
            is PerformChargeResult.Verify -> actions.whenVisible {
                // The verification screen gets the mobile number, the same amount and the token
                // id. This screen then returns its result.
                launch(
                    MerchantVerifyCharge::class.java,
                    MerchantVerifyChargeParams(result.mobile, params.amount, result.tokenId)
                )

                actions.whenVisible { returnResult(UNIT.it) }
            }
        }
    }

    fun onReturnClicked(): Job = launchFlow(actions) {
        actions.whenVisible { returnCancelled() }
    }

    fun onFlipClicked(): Job = launchFlow(actions) {
        actions.whenVisible { toggleFlip() }
    }

    fun onFlashlightClicked(): Job = launchFlow(actions) {
        actions.whenVisible { toggleFlashlight() }
    }

    companion object {
        /**
         * The pause between the success notice and returning the result.
         */
        private const val DELAY_MS_BEFORE_CLOSING: Long = 500
    }
}
