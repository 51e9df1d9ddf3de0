package com.tellenix.shared

import com.tellenix.backend.BackendNetworkError

import kotlinx.coroutines.delay

/**
 * Poll the backend until the block returns a non-null result, retrying on network errors,
 * for at most the given number of rounds.
 */
suspend fun <T> pollForBackendResponse(rounds: Int, pollDelay: Long, block: suspend () -> T?): T? {
    var retries = rounds
    while (retries > 0) {
        // How many times to retry on network errors at this polling interval
        var errorRetries = 3
        while (errorRetries > 0) {
            try {
                val result = block()
                if (result != null) {
                    return result
                }
                // A null result ends the round, so the next poll waits for the delay. For example,
                // rounds=5 and pollDelay=1000 make at most 15 block calls over about 5 s.
                break
            } catch (ignored: BackendNetworkError) {
                // Probably one of many possible intermittent server problems.
                errorRetries -= 1
            }
        }
        retries -= 1
        delay(pollDelay)
    }
    return null
}
