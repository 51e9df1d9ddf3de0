/*
 * Asks the user to confirm logging out and, only if the dialog returns the positive button, sends
 * a logout mutation to the backend while withLoading drives the loading flag, then logs out
 * locally with the reason "user_initiated".
 */
package com.privolor.components

import androidx.lifecycle.MutableLiveData
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.backend.BackendError
import com.tellenix.backend.LogoutMutation
import com.tellenix.backend.Repository
import com.tellenix.backend.launchFlow
import com.tellenix.util.withLoading
import com.tellenix.lib.R
import com.tellenix.util.WaveApp
import com.privolor.monitoring.SentryExt
import io.sentry.SentryLevel
import kotlinx.coroutines.Job

fun <T: Actions<*>> launchLogOut(
    repo: Repository,
    actions: ActionRunner<T>,
    loading: MutableLiveData<Boolean>
): Job = launchFlow(actions) {
    val visibleActions = actions.whenVisible()
    // -1 is the positive button of the dialog
    if (-1 != visibleActions.showDialog(
            message = WaveApp.trans(R.string.log_out_confirm),
            positiveButton = WaveApp.trans(R.string.log_out),
            negativeButton = WaveApp.trans(R.string.cancel),
        )
    ) return@launchFlow
    withLoading(loading) {
        // A BackendError is only reported to Sentry at INFO level, so the local logout below still
        // runs when the backend call fails; other exceptions skip it.
        try {
            repo.mutate(LogoutMutation())
        } catch (throwable: BackendError) {
            SentryExt.captureMessage(
                "Logout mutation didn't succeed (${throwable.javaClass.canonicalName})",
                SentryLevel.INFO,
                mapOf("errorMessage" to (throwable.message ?: ""))
            )
        }
        actions.whenVisible().logOut("user_initiated")
    }
}
