package com.tellenix.shared

import android.os.Parcelable
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions

// Returns the first standalone run of exactly [digits] digits in [message], or null if none.
fun parseIncomingSms(message: String, digits: Int) =
    Regex("\\b\\d{$digits}\\b").find(message)?.value

/**
 * Inherited Actions members are delegated to noopActions(); only the two code methods below are
 * written here, and both ignore their arguments.
 */
val noopVerifyAuthCodeActions: VerifyAuthCodeActions = object :
    VerifyAuthCodeActions,
    Actions<Parcelable> by noopActions() {
    // Neither code nor autoSubmit has any effect, so nothing is entered or submitted.
    override fun enterCode(code: String, autoSubmit: Boolean) {
      /* no-op */
    }
    override fun clearCode() {
      /* no-op */
    }
}

/**
 * Launches [VerifyAuthCodeActivity] with the given parameters and waits for its result.
 *
 * The receiver is the actions used to start the activity and receive its result.
 * @param params the parameters passed to the activity.
 * @return the result returned by the activity.
 */
suspend inline fun <reified T : Parcelable> Actions<*>.callVerifyAuthCode(
    params: VerifyAuthCodeParams<T>,
): T = T::class.java.cast(callReified(VerifyAuthCodeActivity::class.java, params, Parcelable::class.java))!!
