package com.tellenix.shared

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.BackendUserError
import com.tellenix.backend.Repository
import com.tellenix.backend.RequestRobocallMutation
import com.tellenix.backend.ResendSMSMutation
import com.tellenix.backend.fragment.SmsTokenFragment
import com.tellenix.backend.launchFlow
import com.tellenix.lib.R
import com.tellenix.util.WaveApp
import com.tellenix.util.getSupportNumber
import com.tellenix.util.liveVal
import com.tellenix.util.liveVar
import com.tellenix.util.makeWordsBold
import com.tellenix.util.times
import com.tellenix.util.withLoading
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The screen where the user types the code texted to their phone. A complete code is sent at
 * once; a wrong one shows the backend's message and clears the entry. After a while the user may
 * have the code texted again or read out by a call, and later call support.
 */
class VerifyAuthCodeViewModel(
    val repo: Repository,
    private val params: VerifyAuthCodeParams<*>,
) : ViewModel() {

    val actions = ActionRunner(noopVerifyAuthCodeActions)

    val loading: MutableLiveData<Boolean> = liveVar(false)

    private val token: LiveData<SmsTokenFragment> =
        repo.observeImpl(params.tokenHandle, SmsTokenFragment::class.java).map { it.fragment }
    private val wToken by watch(token)

    /** How many digits the code has. */
    val length: LiveData<Int> = token.map { it.length }
    val lengthHint: LiveData<String> = length.map { WaveApp.trans(R.string.verify_auth_code_length_hint, it) }

    val enterTheCodeStr: LiveData<SpannableStringBuilder> =
        liveVal(WaveApp.trans(R.string.verify_auth_code_sent_to, params.mobile).makeWordsBold(params.mobile))

    private val _errorMessage: MutableLiveData<String?> = liveVar(null)
    val errorMessage: LiveData<String?> = _errorMessage

    /** 0 right after a code was texted, 1 once it may be sent again, 2 once support is offered too. */
    private val retryPhase: MutableLiveData<Int> = liveVar(0)

    private val retryModes: LiveData<Set<AuthCodeRetryMode>> = (retryPhase * token).map { (phase, token) ->
        buildSet {
            add(if (phase >= 1) AuthCodeRetryMode.RESEND_SMS_ACTIVE else AuthCodeRetryMode.RESEND_SMS_INACTIVE)
            if (token.robocallsEnabled) {
                add(if (phase >= 1) AuthCodeRetryMode.REQUEST_ROBOCALL_ACTIVE else AuthCodeRetryMode.REQUEST_ROBOCALL_INACTIVE)
            }
            if (phase >= 2) add(AuthCodeRetryMode.CALL_SUPPORT)
        }
    }

    val isResendVisible: LiveData<Boolean> = retryModes.map {
        AuthCodeRetryMode.RESEND_SMS_ACTIVE in it || AuthCodeRetryMode.RESEND_SMS_INACTIVE in it
    }
    val isResendActive: LiveData<Boolean> = retryModes.map { AuthCodeRetryMode.RESEND_SMS_ACTIVE in it }
    val isRequestRobocallVisible: LiveData<Boolean> = retryModes.map {
        AuthCodeRetryMode.REQUEST_ROBOCALL_ACTIVE in it || AuthCodeRetryMode.REQUEST_ROBOCALL_INACTIVE in it
    }
    val isRequestRobocallActive: LiveData<Boolean> = retryModes.map { AuthCodeRetryMode.REQUEST_ROBOCALL_ACTIVE in it }
    val isCallSupportVisible: LiveData<Boolean> = retryModes.map { AuthCodeRetryMode.CALL_SUPPORT in it }

    /** Set false while a code is put in the entry that must not be sent yet. */
    var submitCompleteCode = true

    private var retryTimer: Job? = null

    init {
        startRetryTimer()
    }

    private fun startRetryTimer() {
        retryTimer?.cancel()
        retryPhase.value = 0
        retryTimer = viewModelScope.launch {
            delay(params.showRobocallDelay)
            retryPhase.value = 1
            delay((params.showCallSupportDelay - params.showRobocallDelay).coerceAtLeast(0))
            retryPhase.value = 2
        }
    }

    fun edit(code: String) {
        // Clearing the entry after a wrong code keeps its message; typing again removes it.
        if (code.isNotEmpty()) _errorMessage.value = null
        val token = wToken ?: return
        if (code.length == token.length && submitCompleteCode) submit(token.id, code)
    }

    private fun submit(tokenId: String, code: String) = actions.launchFlow(false) {
        val result = try {
            withLoading(loading) { params.mutator.value(this@VerifyAuthCodeViewModel, tokenId, code, false) }
        } catch (e: BackendUserError) {
            // A wrong code: say so and let the user type it again.
            _errorMessage.value = e.message
            actions.whenVisible().clearCode()
            return@launchFlow
        }
        actions.whenVisible().returnResult(result)
    }

    fun resend() = actions.launchFlow {
        val tokenId = wToken?.id ?: return@launchFlow
        withLoading(loading) { repo.mutate(ResendSMSMutation(tokenId)) }
        _errorMessage.value = null
        actions.whenVisible().clearCode()
        startRetryTimer()
    }

    fun requestRobocall() = actions.launchFlow {
        val tokenId = wToken?.id ?: return@launchFlow
        withLoading(loading) { repo.mutate(RequestRobocallMutation(tokenId)) }
        actions.whenVisible().toast(WaveApp.trans(R.string.verify_auth_code_robocall_requested))
        startRetryTimer()
    }

    fun callSupport() = actions.launchFlow {
        val number = withLoading(loading) { getSupportNumber(WaveApp.instance()!!.country, repo) }
        actions.whenVisible().dial(number)
    }
}
