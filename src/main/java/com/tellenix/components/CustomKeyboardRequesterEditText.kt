package com.tellenix.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

/**
 * An EditText typed into from an on-screen keypad: the soft keyboard is never shown, and with a
 * listener set, edits go through RequestingInputFilter and are only reported to the listener.
 */
class CustomKeyboardRequesterEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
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

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Super runs first so focus and cursor placement still follow the touch.
        super.onTouchEvent(event)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        return true
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // setText from code passes the filter unchanged, or it would be reported as a user edit.
        filter?.inRecursiveCall = true
        try {
            super.setText(text, type)
        } finally {
            filter?.inRecursiveCall = false
        }
    }
}
