/*
 * Shows a bottom sheet and suspends until the user taps an item or dismisses it, then resumes with
 * the dialog and the tapped index, or null.
 */
package com.tellenix.util

import android.app.Activity
import android.content.DialogInterface

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellenix.lib.R

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun showBottomSheetAndAwait(activity: Activity, buildSheet: (controller: BottomSheetController) -> Unit) = suspendCoroutine<Pair<BottomSheetDialog, Int?>> { cont ->
    val wrappedCont = DebouncedContinuation(cont)
    val dialog = BottomSheetDialog(activity, R.style.Theme_App_BottomSheetDialog)
    dialog.setOnDismissListener {
        // Dismissing without a choice resumes with a null index
        wrappedCont.resume(dialog to null)
    }

    val clickListener = DialogInterface.OnClickListener { _, which ->
        wrappedCont.resume(dialog to which)
        // Dismissing here also runs the dismiss listener, which calls resume on the wrapper a
        // second time.
        dialog.dismiss()
    }
    buildSheet(BottomSheetController(dialog, clickListener))
    dialog.show()
}
