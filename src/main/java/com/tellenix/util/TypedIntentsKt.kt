/*
 * Type-safe activity navigation for TypedIntents activities, where params and results travel under
 * one shared extra key. launch starts an activity with params, and returnResult sets RESULT_OK
 * with the result and finishes by default. call launches through a temporary LauncherFragment and
 * suspends until that fragment hands back the result code and intent.
 */
@file:JvmName("TypedIntentsKt")

package com.tellenix.util

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.fragment.app.FragmentActivity

import kotlin.coroutines.suspendCoroutine

fun <Params : Parcelable, Return : Parcelable, Activity> Activity.returnResult(
        parcelable: Return?,
        finish: Boolean = true,
) where Activity : android.app.Activity, Activity : TypedIntents<Params, Return> {
    val intent = Intent()
    intent.putExtra("com.privolor.typeSafeExtras", parcelable)
    (getIntent().getParcelableExtra<Parcelable>("com.privolor.workflowState"))?.let {
        intent.putExtra("com.privolor.workflowState", it)
    }
    setResult(RESULT_OK, intent)
    if (finish) finish()
}

fun <Params : Parcelable, Activity : TypedIntents<Params, *>> FragmentActivity.launch(
        klass: Class<Activity>,
        params: Params,
        data: Uri? = null,
) {
    val intent = Intent(this, klass)
    intent.putExtra("com.privolor.typeSafeExtras", params)
    if (data != null) {
        intent.data = data
    }
    startActivity(intent)
}

suspend fun <Params : Parcelable, Return : Parcelable, Activity : TypedIntents<Params, Return>> call(
        activity: FragmentActivity,
        klass: Class<Activity>,
        arg: Params,
        resultClass: Class<Return>,
): Return {
    // Added with no container view and committed immediately, so its launcher is ready before the
    // launch below.
    val fragment = LauncherFragment()
    activity.supportFragmentManager
            .beginTransaction()
            .add(0, fragment, null)
            .commitNow()

    val intent = Intent(activity, klass)
    intent.putExtra("com.privolor.typeSafeExtras", arg)
    fragment.launcher.launch(intent)

    try {
        val (resultCode, resultIntent) = suspendCoroutine<Pair<Int, Intent?>> {
            fragment.setCont(it)
        }


        when (resultCode) {
            RESULT_OK -> {
                // cast throws ClassCastException if the returned extra isn't of the requested
                // result class.
                return resultClass.cast(resultIntent?.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras"))
            }
            RESULT_CANCELED -> throw ActivityCancelled()
            else -> throw AssertionError("Typed activity call() invocation (expecting a $resultClass) should only ever finish with RESULT_OK or RESULT_CANCELED, got $resultCode")
        }

    } finally {
        // Skipped if the fragment is detached; runs whether the call returned, was cancelled or
        // threw.
        fragment.activity?.supportFragmentManager
            ?.beginTransaction()
            ?.remove(fragment)
            ?.commitAllowingStateLoss()
    }
}
