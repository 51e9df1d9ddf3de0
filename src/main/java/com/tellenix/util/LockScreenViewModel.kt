/*
 * Backs a lock screen that unlocks with a PIN or a biometric prompt. At start it reads app
 * properties, cache first, to set the local attempt limit and to decide whether this instance logs
 * PIN entries to analytics. PinEntry hands each entered PIN to submit, which verifies it through
 * PinVerifier and keeps a local attempt count in lockScreenRepository. That count then leads to
 * unlocking, a warning dialog, a logout or the onRecoverPin hand-off. The aux buttons and cancel
 * run their flows through the shared ActionRunner.
 */
package com.tellenix.util

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.BackendError
import com.tellenix.backend.LockScreenQuery
import com.tellenix.backend.Repository
import com.tellenix.backend.launchFlow
import com.tellenix.backend.type.PinStatus
import com.tellenix.components.AuxButtons
import com.tellenix.components.PinEntry
import com.tellenix.lib.R
import com.privolor.analytics.AnalyticsProvider
import com.privolor.monitoring.SentryExt
import com.privolor.scopes.WaveScope
import kotlin.random.Random

class LockScreenViewModel(
    val repo: Repository,
    private val pinRepository: PinRepository,
    val lockScreenRepository: LockScreenRepository,
    val canAuthBiometrically: Boolean,
    val country: Country,
    val mobile: String,
    val analyticsProvider: AnalyticsProvider
) : ViewModel() {
    companion object {
        const val TAG = "LockScreenViewModel"
    }

    val actions = ActionRunner(noopPinActions)
    val prompt = WaveApp.trans(R.string.pin_required_to_unlock)

    /**
     * Stays 3 until the init fetch replaces it, and stays 3 for good if that fetch throws
     * BackendError.
     */
    private var maxLockscreenLocalPinVerificationAttempts = 3

    // Whether PIN entry events are logged to analytics; enabled for a sampled fraction of users
    var lockscreenLogEvents = false

    init {
        WaveScope.launch {
            try {
                // The fetch runs asynchronously, so a PIN submitted before it finishes uses the
                // default limit and no event logging.
                repo.fetch(LockScreenQuery(), Repository.Fetcher.CACHE_FIRST).data.session.user.appProps.apply {
                    maxLockscreenLocalPinVerificationAttempts = maxLockscreenUnlockAttempts
                    // Decided once per instance: with a fraction of 0.1, roughly one instance in
                    // ten logs PIN entries.
                    if (Random.nextDouble(0.0, 1.0) < lockscreenEventLoggingFraction) {
                        lockscreenLogEvents = true
                    }
                }
            } catch (e: BackendError) {
                Log.d(TAG, "Failed to query LockScreenQuery")
            }
        }
    }

    /**
     * When not null, called with the mobile number and the entered PIN when the PIN status is recoverable.
     */
    var onRecoverPin: (suspend (String, String) -> Unit)? = null

    val auxButtons = object : AuxButtons() {
        override val shouldOverrideBackspace = liveVar(canAuthBiometrically)
        override val rightAuxButtonId = R.drawable.ic_vector_fingerprint
        override val leftAuxButtonText = WaveApp.trans(R.string.forgot_q)

        override fun onLeftAuxButtonClick() {
            launchFlow(actions) {
                // loading is a lateinit assigned in a later init block, so this check keeps an
                // early tap from throwing.
                if (this@LockScreenViewModel::loading.isInitialized) {
                    actions.promptCallSupportToRecoverPin(
                        country = country, repo = repo, loading = loading, analyticsProvider = analyticsProvider
                    )
                }
            }
        }

        override fun onRightAuxButtonClick() {
            launchFlow(actions) {
                actions.whenVisible().promptForBiometric()
            }
        }
    }

    val pinVerifier = PinVerifier(repo, pinRepository)

    val pinEntry = PinEntry(
        prompt,
        this::submit,
        this::cancel,
        auxButtons.shouldOverrideBackspace,
        canAuthBiometrically
    )

    lateinit var loading: MutableLiveData<Boolean>

    /**
     * Property initializers run in declaration order, so this must come after pinEntry is built.
     */
    init {
        loading = pinEntry._loading
    }

    val canRetryBiometric = liveVar(false)
    val lastBiometricErrorMessage = liveVar(if (canAuthBiometrically) "" else prompt)
    val otpLoading = liveVar(false)

    fun submit(pin: String, loading: MutableLiveData<Boolean>) = launchFlow(actions) {
        // The count is persisted in lockScreenRepository, so it survives new view model instances.
        // Zero means the verifier tries the local check first.
        var localPinVerificationAttempts = lockScreenRepository.usedLocalPinVerificationAttempts
        val (pinStatus, pinAuthority) = pinVerifier.verifyPin(
            pin, loading, actions, tryLocalFirst = localPinVerificationAttempts == 0
        )
        // The count grows on a local verdict, or on the first try even when the remote side
        // answered. Example: stored 0 with a remote verdict gives 1, so later attempts skip the
        // local-first path.
        if (pinAuthority == PinAuthority.LOCAL || localPinVerificationAttempts == 0) {
            localPinVerificationAttempts++
            lockScreenRepository.usedLocalPinVerificationAttempts = localPinVerificationAttempts
        }
        if (lockscreenLogEvents) {
            analyticsProvider.log(
                "user entered PIN",
                mapOf(
                    "localPinVerificationAttempt" to localPinVerificationAttempts,
                    "pinStatus" to pinStatus.toString(),
                    "pinAuthority" to pinAuthority.toString()
                )
            )
        }
        SentryExt.addBreadcrumb("LockScreen checked pinStatus", map = mapOf("attempt" to localPinVerificationAttempts, "pinStatus" to pinStatus, "pinAuthority" to pinAuthority))
        when (pinStatus) {
            PinStatus.CORRECT -> {
                // A correct PIN clears the count so the next lock starts fresh.
                lockScreenRepository.usedLocalPinVerificationAttempts = 0
                actions.whenVisible().unlock()
            }

            // Incorrect verdicts from a non-local authority neither count here nor show a dialog.
            PinStatus.INCORRECT -> {
                // Rate limit the number of incorrect attempts to verify PIN locally
                if (pinAuthority == PinAuthority.LOCAL) {
                    // With a limit of 3, local failures leave 1 and then 2, each with a dialog
                    // showing 2 and then 1 remaining. The third reaches 3, clears the count and
                    // logs out.
                    if (localPinVerificationAttempts >= maxLockscreenLocalPinVerificationAttempts) {
                        lockScreenRepository.usedLocalPinVerificationAttempts = 0
                        analyticsProvider.log(
                            "logged out after too many unlocking attempts",
                            mapOf("attempts" to localPinVerificationAttempts)
                        )
                        actions.whenVisible().toast(WaveApp.trans(R.string.unlock_too_many_failed_attempts_error_msg))
                        actions.whenVisible().logOut(reason = "too_many_screen_unlocking_attempts")
                    } else {
                        val remaining = maxLockscreenLocalPinVerificationAttempts - localPinVerificationAttempts
                        actions.whenVisible().showDialog(
                            title = WaveApp.trans(R.string.forgot_your_pin),
                            message = WaveApp.trans(R.string.rate_limit_warning_remaining, remaining),
                            positiveButton = WaveApp.trans(R.string.ok)
                        )
                    }
                }
            }

            // The count is cleared even when onRecoverPin is null, in which case nothing else
            // happens.
            PinStatus.RECOVERABLE -> {
                lockScreenRepository.usedLocalPinVerificationAttempts = 0
                onRecoverPin?.also {
                    it(mobile, pin)
                }
            }

            else -> {}
        }
    }

    fun cancel() {
        // Waits until the screen is visible, then reports a cancelled result.
        launchFlow(actions) { actions.whenVisible().returnCancelled() }
    }
}
