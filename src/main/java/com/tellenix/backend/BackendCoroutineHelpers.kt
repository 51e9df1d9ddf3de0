/*
 * Bridges callback-based Apollo calls into suspend functions and turns their failures into typed
 * backend errors. execute() enqueues the call, maps GraphQL errors through makeUserError and
 * transport failures to HTTP, maintenance, network or other errors, then resumes the waiting
 * coroutine. launchFlow runs a suspend block and catches those errors, using
 * titleAndMessageForError (and getMaintenanceTitleAndMessage for 503 responses) to pick the dialog
 * text. expect() and or() let flow code turn null values into thrown errors that the same catch
 * blocks handle.
 */
package com.tellenix.backend

import android.util.Log
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.NoopCallError
import com.tellenix.lib.R
import com.tellenix.util.ActivityCancelled
import com.tellenix.util.WaveApp.Companion.trans
import com.privolor.monitoring.Monitor
import com.privolor.monitoring.SentryExt
import com.privolor.scopes.WaveScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Puts each stack frame on its own tab-indented line in log output; the first frame gets no
 * indent.
 */
val Array<StackTraceElement>.printable: String
    get() = joinToString("\n\t")

@OptIn(InternalCoroutinesApi::class)
fun <T> CancellableContinuation<T>.safeResumeWithException(e: Throwable) {
    // tryResumeWithException yields a token only while the continuation is still active, so a
    // cancelled or already resumed continuation is left alone instead of throwing.
    this.tryResumeWithException(e)?.let {
        this.completeResume(it)
    }
}

fun getErrorCodeFromResponse(error: Error): String? {
    // Looks for the code at the top level of the error first, then under "extensions"; e.g.
    // {extensions: {code: "bad-pin"}} gives "bad-pin", and an error with no code at all gives
    // null.
    return (error.customAttributes["code"] ?: (error.customAttributes["extensions"] as Map<*, *>?)?.get("code")) as String?
}

suspend fun <T> ApolloCall<T>.execute(): Response<T> {
    // Captured before suspending because the Apollo callback runs outside this caller's stack;
    // every log line below prints it to show who made the call.
    val tb = Throwable().stackTrace
    return suspendCancellableCoroutine { cont ->
        enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                if (response.hasErrors()) {
                    Log.w("Backend", "Apollo call had errors: ${response.errors} (called by: ${tb.printable})")
                    // Only the first error decides the exception; an error without a code becomes
                    // BackendUnexpectedData.
                    val e = response.errors!![0]
                    val message = e.message
                    cont.safeResumeWithException(
                        getErrorCodeFromResponse(e)?.let { makeUserError(it, message, e.customAttributes) }
                            ?: BackendUnexpectedData()
                    )
                } else {
                    cont.resume(response)
                }
            }

            override fun onFailure(e: ApolloException) {
                val msg = "(called by: ${tb.printable})"
                val exception = when (e) {
                    is ApolloHttpException -> {
                        Log.e("Backend", "HTTP error ${e.code()} $msg")
                        SentryExt.addBreadcrumb("HTTP error ${e.code()} $msg")
                        // A 503 is read as maintenance; its raw body is kept so
                        // getMaintenanceTitleAndMessage can pull localized texts from it.
                        if (e.code() == 503) {
                            val string: String? = e.rawResponse()?.body?.string()
                            BackendMaintenanceError(string)
                        } else {
                            BackendHTTPError(e.code(), e)
                        }
                    }
                    is ApolloNetworkException -> {
                        Log.e("Backend", "Network exception $msg")
                        SentryExt.addBreadcrumb("Network Exception: $msg")
                        BackendNetworkError(e)
                    }
                    else -> {
                        Log.e("Backend", "Apollo unknown failure $msg")
                        SentryExt.addBreadcrumb("Apollo unknown failure $msg")
                        BackendOtherError(e)
                    }
                }
                cont.safeResumeWithException(exception)
            }
        })
    }
}

fun getMaintenanceTitleAndMessage(error: BackendMaintenanceError): Pair<String, String> {
    var titleAndMessage = Pair(trans(R.string.maintenance_error_title), trans(R.string.maintenance_error_message))

    try {
        val language = Locale.getDefault().language
        // Expects {"errors":[{"maintenance-info":{"<lang>":{"title","message"}}}]}; a missing body
        // or a wrong type at any level returns the default strings.
        val jsonArray = (JSONObject(error.responseBody ?: return titleAndMessage).get("errors") as? JSONArray) ?: return titleAndMessage
        val jsonObject = (jsonArray.get(0) as? JSONObject) ?: return titleAndMessage
        val maintenanceInfo = (jsonObject.get("maintenance-info") as? JSONObject) ?: return titleAndMessage

        // Uses the entry for the device language, e.g. "fr", else "en"; org.json get throws
        // JSONException on a missing key, which the catch below turns into the defaults.
        val info = if (maintenanceInfo.has(language)) {
            JSONObject(maintenanceInfo.get(language).toString())
        } else {
            JSONObject(maintenanceInfo.get("en").toString())
        }

        titleAndMessage = Pair(info.get("title").toString(), info.get("message").toString())
    } catch (jsonException: JSONException) {
        // fall back to the default maintenance texts
    }

    return titleAndMessage
}

/**
 * BackendUserError shows the backend's own message; unexpected data, HTTP and other errors share
 * the generic unknown-error texts.
 */
fun titleAndMessageForError(e: BackendError): Pair<String, String> = when (e) {
    is BackendUserError -> Pair(trans(R.string.error), e.message)
    is BackendNetworkError -> Pair(trans(R.string.internet_error_title), trans(R.string.internet_error_message))
    is BackendMaintenanceError -> getMaintenanceTitleAndMessage(e)
    else -> Pair(trans(R.string.unknown_error_title), trans(R.string.unknown_error_message))
}

/**
 * General purpose function used to call functions in Backend within coroutines.
 * It will handle errors from the backend and show them in a dialog.
 *
 * @param dedebounce set to false to run even if another flow was launched recently on this ActionRunner.
 */
fun <T : Actions<*>> launchFlow(actions: ActionRunner<T>, dedebounce: Boolean = true, f: suspend Flow.() -> Unit): Job {
    // When debounce() rejects the call, nothing runs and the caller gets a Job that is already done.
    if (dedebounce && !actions.debounce()) {
        Log.w("launchFlow", "Ignoring this launchFlow due to there being another recent one on this ActionRunner")
        return Job().apply { complete() }
    }
    return WaveScope.launch(Dispatchers.Main.immediate) {
        // Only BackendError, ActivityCancelled and NoopCallError are caught; the last two end the
        // flow with no dialog, and any other throwable leaves this block.
        try {
            f(Flow())
        } catch (e: BackendUnexpectedData) {
            Monitor.captureException(e)
            Log.e("Backend", "Unexpected data from backend", e)
            val (title, message) = titleAndMessageForError(e)
            actions.whenVisible().showDialog(title, message, trans(R.string.ok))
        } catch (e: BackendError) {
            Log.w("Backend", "Backend error", e)
            val (title, message) = titleAndMessageForError(e)
            actions.whenVisible().showDialog(title, message, trans(R.string.ok))
        } catch (e: ActivityCancelled) {
            // nothing to do
        } catch (e: NoopCallError) {
            // nothing to do
        }
    }
}

/**
 * The same as launchFlow(actions, dedebounce, f), called on the ActionRunner.
 */
@JvmName("launchFlowOnRunner")
fun <T : Actions<*>> ActionRunner<T>.launchFlow(dedebounce: Boolean = true, f: suspend Flow.() -> Unit): Job =
    launchFlow(this, dedebounce, f)

/**
 * Intended to be used with a deserialized response.
 * If the value is not present, we throw BackendUnexpectedData which launchFlow surfaces as a dialog.
 */
fun <T> T?.expect() = this ?: throw BackendUnexpectedData()

/**
 * Returns the value, or throws the exception built by [action] if the value is null.
 */
infix fun <T> T?.or(action: () -> Throwable): T {
    if (this == null) {
        // action is only invoked when the value is null, e.g. amount or { BackendUnexpectedData()
        // } builds no exception for a non-null amount.
        throw action()
    } else {
        return this
    }
}
