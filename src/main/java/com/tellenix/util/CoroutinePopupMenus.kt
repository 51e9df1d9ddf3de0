/*
 * Suspends the caller while a popup menu is shown, resuming with the clicked item, or with null
 * when the menu is dismissed.
 */
package com.tellenix.util

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

public suspend fun PopupMenu.showAndAwait(): MenuItem? = suspendCoroutine { continuation ->
    val cont = DebouncedContinuation(continuation)
    setOnMenuItemClickListener {
        cont.resume(it)
        // Returning true tells the menu that the click was handled.
        true
    }
    setOnDismissListener { cont.resume(null) }
    show()
}
