package com.tellenix.util

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Show a dialog then wait for the user to dismiss it with a button.
 * Returns the resulting Dialog object and the button clicked (button can be null indicating the
 * dialog was cancelled by pressing the back button/touching outside the dialog).
 *
 * Note on debouncing: The first event to fire wins.
 */
public suspend fun AlertDialog.Builder.showAndAwait(
    positiveText: CharSequence? = null,
    negativeText: CharSequence? = null,
    neutralText: CharSequence? = null,
    onShown: AlertDialog.() -> Unit = {}
): Pair<AlertDialog, Int?> = suspendCoroutine { continuation ->
    val cont = DebouncedContinuation(continuation)
    lateinit var dialog: AlertDialog // Initialized before it's used
    val callback = { _: DialogInterface, i: Int -> cont.resume(Pair(dialog, i)) }
    positiveText?.also { setPositiveButton(it, callback) }
    negativeText?.also { setNegativeButton(it, callback) }
    neutralText?.also { setNeutralButton(it, callback) }
    // A null result marks a cancel rather than a button click.
    setOnCancelListener { cont.resume(Pair(dialog, null)) }
    // Listeners must be set before create(); assigning dialog before show() means the callbacks
    // never read it uninitialized.
    dialog = create()
    dialog.show()
    // Runs after show(), when the dialog's buttons exist.
    dialog.onShown()
}
