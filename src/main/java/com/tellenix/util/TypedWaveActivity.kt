/*
 * Provides a base activity typed by the params P it is started with and the result RR it returns,
 * plus an inner Actions implementation that lets other code drive that activity. Each TypedActions
 * method forwards to the enclosing activity or the app: finishing, returning results, launching or
 * calling other typed activities, dialing, logging out, and showing dialogs or bottom sheets. The
 * suspending methods turn UI callbacks into awaited values. The typeSafeExtras property reads the
 * starting params from the intent, builds fake ones in a fake app, and otherwise throws.
 */
package com.tellenix.util

import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.tellenix.actions.Actions
import com.tellenix.backend.type.DeviceInfo
import com.tellenix.lib.BR
import com.tellenix.lib.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.sin

/**
 * P and RR are both Parcelable so they can travel in Intent extras between activities.
 */
open class TypedWaveActivity<P : Parcelable, RR : Parcelable>
    : WaveActivity(), TypedIntents<P, RR> {
    /**
     * Inner, so every method reaches the enclosing activity through this@TypedWaveActivity; it is
     * open so a subclass can override single actions.
     */
    open inner class TypedActions : Actions<RR> {
        /**
         * No result is set before finishing, so Android hands the caller its default
         * RESULT_CANCELED.
         */
        override fun returnCancelled() {
            this@TypedWaveActivity.finish()
        }

        override fun toast(message: String) {
            // Uses the application context, so the toast does not hold a reference to this
            // activity.
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }

        /**
         * Recomputed on each read rather than cached.
         */
        override val deviceInfo: DeviceInfo get() = DeviceUtil.getDeviceInfo(this@TypedWaveActivity)

        override fun logOut(reason: String) =
            WaveApp.get(this@TypedWaveActivity).logOut(reason = reason)

        override suspend fun <A, P, R> callReified(
            activityClass: Class<A>,
            params: P,
            resultClass: Class<R>
        ): R
            where R : Parcelable,
                  P : Parcelable,
                  A : FragmentActivity,
                  A : TypedIntents<P, R> {
            // The enclosing activity is passed as the caller, and the suspend call returns the
            // typed result R.
            return call(this@TypedWaveActivity, activityClass, params, resultClass = resultClass)
        }

        override fun dial(number: String) = this@TypedWaveActivity.dial(number)

        override fun returnResult(params: RR) {
            return this@TypedWaveActivity.returnResult(params)
        }

        override fun <A, P> launch(activityClass: Class<A>, params: P)
            where P : Parcelable,
                  A : FragmentActivity,
                  A : TypedIntents<P, *> {
            // With the activity as receiver this is the FragmentActivity.launch extension
            // (TypedIntentsKt), not this override again.
            this@TypedWaveActivity.launch(activityClass, params)
        }

        /**
         * All arguments pass unchanged, in order, to presentSyncInputDialog, and its pair is
         * returned as is.
         */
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
        ): Pair<Int?, String> =
            this@TypedWaveActivity.presentSyncInputDialog(
                title,
                message,
                hint,
                initialValue,
                positiveButton,
                negativeButton,
                neutralButton,
                inputType,
                validator
            )

        override suspend fun showDialog(
            title: String?,
            message: String?,
            positiveButton: CharSequence?,
            negativeButton: CharSequence?,
            neutralButton: CharSequence?,
            layoutId: Int?,
            dialogLayout: Any?,
            model: Any?
        ): Int? =
            this@TypedWaveActivity.presentSyncDialog(
                title,
                message,
                positiveButton,
                negativeButton,
                neutralButton,
                layoutId,
                dialogLayout,
                model
            )

        /**
         * The continuation resumes only in the end action, so the caller waits the full 500 ms.
         * Through xBy(-100), f(0)=0 and f(1)=sin(6π)·e⁻²=0 leave no net shift; near t=1/12,
         * f≈1·e^(-1/6)≈0.85 moves the dots about 85 px left.
         */
        override suspend fun animatePinError() = suspendCoroutine<Unit> { cont ->
            this@TypedWaveActivity.findViewById<View>(R.id.pin_dots).animate()
                .xBy(-100f)
                // damped sine wave so the dots shake and settle back in place
                .setInterpolator { t ->
                    (sin(3f * t * 2.0 * PI) * exp((-t * 2).toDouble())).toFloat()
                }
                .setDuration(500)
                .withEndAction { cont.resume(Unit) }
                .start()
        }

        override suspend fun showBottomSheet(
            layoutId: Int,
            viewmodel: ViewModel?,
            model: Any?
        ): Int? {
            // The lambda receives the sheet controller as it, and only the second element of the
            // returned pair is passed back.
            return showBottomSheetAndAwait(this@TypedWaveActivity) {
                // Inflated with no parent and not attached, because the controller takes the root
                // view itself.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(this@TypedWaveActivity),
                    layoutId,
                    null,
                    false
                )

                // Setting a lifecycle owner lets LiveData bound in the layout update the views.
                binding.lifecycleOwner = this@TypedWaveActivity
                // The optional variables are set only when non-null, so the layout keeps its
                // defaults for any that are missing.
                if (viewmodel != null) binding.setVariable(BR.viewmodel, viewmodel)
                if (model != null) binding.setVariable(BR.model, model)
                // The controller is always bound, so layout click handlers can reach it.
                binding.setVariable(BR.controller, it)
                it.setContentView(binding.root)
            }.second
        }
    }

    /**
     * Built once per activity instance when the activity is constructed; subclasses may override
     * it with their own TypedActions subclass.
     */
    open val actions: Actions<RR> = TypedActions()

    /**
     * The params this screen was started with; a fake app without them builds fake ones.
     */
    @Suppress("UNCHECKED_CAST")
    val typeSafeExtras: P
        get() = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras") as P?
            ?: if (app.isFake) getFakeParams(app.fakeRepository) else throw Exception("${javaClass.name} invoked with no params")
}
