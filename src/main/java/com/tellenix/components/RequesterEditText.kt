/*
 * An EditText that sends edits through a RequestingInputFilter to a listener, so the listener
 * decides the text, while programmatic setText goes straight in.
 */
package com.tellenix.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class RequesterEditText(context: Context, attributeSet: AttributeSet): AppCompatEditText(context, attributeSet) {
    internal var filter: RequestingInputFilter? = null
    fun setOnRequest(listener: RequestListener?) {
        if (listener == null) {
            filter = null
            filters = arrayOf()
        } else {
            val requestingFilter = RequestingInputFilter(listener)
            filter = requestingFilter
            filters = arrayOf(requestingFilter)
        }
    }

    override fun setText(sequence: CharSequence?, type: TextView.BufferType?) {
        // Sets a flag so the filter lets this text through as is instead of sending it back to the
        // listener. The finally block clears the flag even if setText throws.
        filter?.inRecursiveCall = true
        try {
            super.setText(sequence, type)
        } finally {
            filter?.inRecursiveCall = false
        }
    }
}
