/*
 * An input filter that reports each proposed edit to a listener as the inserted text plus the
 * replaced range of the old text, and then keeps the old text in place.
 */
package com.tellenix.components

import android.text.InputFilter
import android.text.Spanned

class RequestingInputFilter(private val publisher: RequestListener) : InputFilter {
    internal var inRecursiveCall = false

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Set by RequesterEditText.setText, so that text is accepted unchanged.
        if (inRecursiveCall) {
            return null
        }

        val newActualString: String = source.subSequence(start, end).toString()

        val deletedActualStringStart = dstart
        val deletedActualStringEnd = dend

        publisher.requestEdit(
            newActualString,
            dest.toString(),
            deletedActualStringStart,
            deletedActualStringEnd
        )

        // Keep the current text; the listener applies the edit itself
        return dest.subSequence(dstart, dend)
    }
}
