/*
 * Declares the operations a screen's logic can ask of its host: dialogs, a bottom sheet, toasts,
 * dialing, logging out, and device info. It also covers opening activities, either without waiting
 * or awaiting a Parcelable result.
 */
package com.tellenix.actions

import android.os.Parcelable
import android.text.InputType
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.tellenix.backend.type.DeviceInfo
import com.tellenix.util.TypedIntents

interface Actions<R> {
    suspend fun animatePinError()
    /**
     * Returns the button chosen (DialogInterface.BUTTON_*), or null when dismissed. With a layoutId,
     * the data-binding layout is the dialog's content, bound to dialogLayout as `viewmodel` and
     * model as `model`.
     */
    suspend fun showDialog(
            title: String? = null,
            message: String? = null,
            positiveButton: CharSequence? = null,
            negativeButton: CharSequence? = null,
            neutralButton: CharSequence? = null,
            layoutId: Int? = null,
            dialogLayout: Any? = null,
            model: Any? = null
    ): Int?
    suspend fun showInputDialog(
            title: String? = null,
            message: String? = null,
            hint: String? = null,
            initialValue: String? = null,
            positiveButton: String? = null,
            negativeButton: String? = null,
            neutralButton: String? = null,
            inputType: Int = InputType.TYPE_CLASS_TEXT,
            validator: (String) -> Boolean = { _ -> true }
    ): Pair<Int?,String>
    /**
     * Takes a layout plus an optional viewmodel and model, and returns a nullable Int, like
     * showDialog.
     */
    suspend fun showBottomSheet(
            layoutId: Int,
            viewmodel: ViewModel? = null,
            model: Any? = null
    ): Int?
    fun <A, P> launch(
            activityClass: Class<A>,
            params: P
    ) where A: FragmentActivity, A: TypedIntents<P, *>, P: Parcelable
    /**
     * The bounds tie the activity's TypedIntents to the same P and R, so the params and the
     * awaited result type must match what that activity declares; this R is the method's own, not
     * the interface's.
     */
    suspend fun <A, P, R> callReified(
            activityClass: Class<A>,
            params: P,
            resultClass: Class<R>
    ): R where A: FragmentActivity, A: TypedIntents<P, R>, P: Parcelable, R: Parcelable
    fun toast(message: String)
    /**
     * This is the only member typed by the interface's R.
     */
    fun returnResult(result: R)
    fun returnCancelled()
    fun dial(number: String)
    fun logOut(reason: String)
    val deviceInfo: DeviceInfo
}
