package com.tellenix.actions

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.tellenix.backend.type.DeviceInfo
import com.tellenix.util.TypedIntents

/**
 * Operations a screen exposes to its logic. R is the type handed back through returnResult.
 */
interface Actions<R> {
    suspend fun animatePinError()
    suspend fun showDialog(
            title: String,
            message: String? = null,
            positive: CharSequence? = null,
            negative: CharSequence? = null,
            neutral: CharSequence? = null,
            iconRes: Int? = null,
            payload: Any? = null,
            extra: Any? = null
    ): Int?
    suspend fun showInputDialog(
            title: String,
            message: String? = null,
            hint: String? = null,
            initialValue: String? = null,
            positive: String? = null,
            negative: String? = null,
            neutral: String? = null,
            minLength: Int = 1,
            validator: (String) -> Boolean = { _ -> true }
    ): Pair<Int?,String>
    suspend fun showBottomSheet(
            position: Int,
            model: ViewModel? = null,
            extra: Any? = null
    ): Int?
    fun <A, P> launch(
            activityClass: Class<A>,
            params: P
    ) where A: FragmentActivity, A: TypedIntents<P, *>, P: Parcelable
    /**
     * A must be an activity whose TypedIntents declares P as parameters and R as result, and
     * resultClass names that same R.
     */
    suspend fun <A, P, R> callReified(
            activityClass: Class<A>,
            params: P,
            resultClass: Class<R>
    ): R where A: FragmentActivity, A: TypedIntents<P, R>, P: Parcelable, R: Parcelable
    fun toast(message: String)
    /**
     * Counterpart to returnCancelled, which ends without a result.
     */
    fun returnResult(result: R)
    fun returnCancelled()
    fun dial(number: String)
    fun logOut(reason: String)
    val deviceInfo: DeviceInfo
}
