package com.tellenix.util

import androidx.lifecycle.MutableLiveData
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.backend.BackendNetworkError
import com.tellenix.backend.CheckPinQuery
import com.tellenix.backend.NeedsRecoveryPinConfirmation
import com.tellenix.backend.Repository
import com.tellenix.backend.type.PinStatus
import com.tellenix.backend.type.PinStatus.CORRECT
import com.tellenix.backend.type.PinStatus.INCORRECT
import com.tellenix.backend.type.PinStatus.RECOVERABLE
import com.tellenix.util.PinAuthority.BACKEND
import com.tellenix.util.PinAuthority.LOCAL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Class responsible for verifying a PIN against the given source
// of truth. This is done either by checking against the backend, or
// checking against the local copy of the PIN
class PinVerifier(
    val repo: Repository,
    val pinRepository: PinRepository
) {
    /**
     * Returns the status with the source that decided it, and never returns in under 50 ms.
     */
    suspend fun verifyPin(
        pin: String,
        loading: MutableLiveData<Boolean>,
        runner: ActionRunner<*>,
        tryLocalFirst: Boolean
    ): Pair<PinStatus, PinAuthority> = whileTakingAtLeast(50) {
        fun invalidPinResult() = Pair(INCORRECT, LOCAL)

        val pair = if (tryLocalFirst) {
            if (pinRepository.verifyPin(pin)) {
                Pair(CORRECT, LOCAL)
            } else {
                try {
                    loading.postValue(true)
                    Pair(verifyPinWithServer(pin), BACKEND)
                } catch (e: BackendNetworkError) {
                    // A local mismatch plus an unreachable backend is treated as a wrong PIN.
                    invalidPinResult()
                } finally {
                    // Clears the loading flag even if another exception propagates.
                    loading.postValue(false)
                }
            }
        } else {
            try {
                loading.postValue(true)
                // Authoritative backend check is preferred; the local
                // copy is only consulted when the backend is unreachable
                Pair(verifyPinWithServer(pin), BACKEND)
            } catch (e: BackendNetworkError) {
                // Offline fallback: only a local match can succeed here.
                if (pinRepository.verifyPin(pin)) {
                    Pair(CORRECT, LOCAL)
                } else {
                    invalidPinResult()
                }
            } finally {
                loading.postValue(false)
            }
        }

        val (status, authority) = pair

        // If the server confirmed the PIN, store it as the local copy
        if (status == CORRECT && authority == BACKEND)
            // A local match needs no write; only backend-confirmed PINs refresh the local copy.
            pinRepository.setPin(pin)

        // RECOVERABLE does not trigger the error animation.
        if (status == INCORRECT) {
            (runner.whenVisible() as Actions).animatePinError()
        }

        return@whileTakingAtLeast Pair(status, authority)
    }

    /**
     * Runs on the IO dispatcher; a recovery-confirmation error maps to RECOVERABLE, and other
     * exceptions reach the caller.
     */
    suspend fun verifyPinWithServer(pin: String): PinStatus = withContext(Dispatchers.IO) {
        val query = CheckPinQuery(pin)
        try {
            val resp = repo.fetch(query)
            if ((resp.data as CheckPinQuery.Data).checkPin) CORRECT else INCORRECT
        } catch(e: NeedsRecoveryPinConfirmation) {
            RECOVERABLE
        }
    }

    /**
     * Execute the given [block] of code and ensure that the coroutine
     * takes at least [milliseconds] wall-clock duration to return
     * from the function.
     */
    private suspend fun <T> whileTakingAtLeast(
            milliseconds: Long,
            block: suspend () -> T
    ): T =
        coroutineScope {
            // coroutineScope waits for this delay, so 20 ms of work still returns at 50 ms.
            launch {
                delay(milliseconds)
            }
        block()
        }
}
