/*
 * Bridges an activity-result launch to a coroutine continuation: callers set the continuation,
 * launch through launcher, and the result resumes it with the result code and data. Retaining the
 * instance keeps the continuation across configuration changes.
 */
package com.tellenix.util

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.privolor.monitoring.SentryExt
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LauncherFragment : Fragment() {
    private var cont: Continuation<Pair<Int, Intent?>>? = null
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val c = cont
            // A null continuation means the fragment was destroyed or recreated before the result
            // arrived, so the result is only reported and logged.
            if (c != null) {
                c.resume(result.resultCode to result.data)
            } else {
                SentryExt.captureMessage("Missing continuation in LauncherFragment")
                Log.w(
                    "TypeSafeIntents",
                    "Activity $activity was killed in background while waiting for a result (was expecting to resume a continuation)"
                )
            }
        }

    fun setCont(continuation: Continuation<Pair<Int, Intent?>>?) {
        cont = continuation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onDestroy() {
        super.onDestroy()
        cont = null
    }
}
