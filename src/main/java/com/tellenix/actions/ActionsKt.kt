/*
 * Builds an Actions implementation in which every operation does nothing, returns a fixed value or
 * throws. It can serve, for instance, as the defaults given to an ActionRunner.
 */
@file:JvmName("ActionsKt")

package com.tellenix.actions

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.tellenix.backend.type.DeviceInfo
import com.tellenix.util.TypedIntents

/**
 * Each call creates a new object, and it works for any result type because returnResult discards
 * the value.
 */
fun <T> noopActions(): Actions<T> = object : Actions<T> {
    override suspend fun animatePinError() {}
    
    // Built anew from fixed literals on every read.
    override val deviceInfo: DeviceInfo
        get() = DeviceInfo(
            "deadbeef12345678",
            "The Penguin's Super Great Phone",
            "Model Schmodel"
        )

    override fun toast(message: String) {}
    override fun returnResult(result: T) {}
    override fun returnCancelled() {}
    override fun dial(number: String) {}
    override fun logOut(reason: String) {}

    override fun <A, P> launch(activityClass: Class<A>, params: P)
            where A : FragmentActivity, A : TypedIntents<P, *>, P : Parcelable {}

    override suspend fun <A, P, R> callReified(
            activityClass: Class<A>,
            params: P,
            resultClass: Class<R>
    ): R where A : FragmentActivity, A : TypedIntents<P, R>, P : Parcelable, R : Parcelable {
        // With no R to return, the call fails with NoopCallError, which is an Error, so catch
        // blocks for Exception do not catch it.
        throw NoopCallError()
    }

    // Returns null, which the interface defines as dismissed, without showing anything.
    override suspend fun showDialog(
            title: String?,
            message: String?,
            positiveButton: CharSequence?,
            negativeButton: CharSequence?,
            neutralButton: CharSequence?,
            layoutId: Int?,
            dialogLayout: Any?,
            model: Any?
    ): Int? = null

    // The validator and inputType are never applied.
    override suspend fun showInputDialog(
            title: String?,
            message: String?,
            hint: String?,
            initialValue: String?,
            positiveButton: String?,
            negativeButton: String?,
            neutralButton: String?,
            inputType: Int,
            validator: (String) -> Boolean
    ) = Pair<Int?,String>(null, "")

    // Also returns null without showing anything.
    override suspend fun showBottomSheet(
            layoutId: Int,
            viewmodel: ViewModel?,
            model: Any?
    ): Int? = null
}
