package com.tellenix.components;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/** Using a custom keyboard, we'll need a special EditText for providing info about what input the user wants to add */
public final class CustomKeyboardRequesterEditText extends TextInputEditText {
	
	/**
	 * Null while no listener is installed; setText checks it before flagging the filter.
	 */
	public RequestingInputFilter requestFilter;
	
	public CustomKeyboardRequesterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final RequestingInputFilter getFilter$lib_productionOfficial() {
		return requestFilter;
	}
	
	public final void setFilter$lib_productionOfficial(RequestingInputFilter requestingInputFilter) {
		requestFilter = requestingInputFilter;
	}
	
	/** Installs a filter that reports each edit to the listener instead of applying it; null removes the filter. */
	public final void setOnRequest(RequestListener listener) {
		if (listener == null) {
			requestFilter = null;
			setFilters(new InputFilter[0]);
		} else {
			requestFilter = new RequestingInputFilter(listener);
			setFilters(new InputFilter[]{requestFilter});
		}
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Super runs first so focus and cursor placement still follow the touch. Returning true
		// consumes the event either way.
		super.onTouchEvent(event);
		// The soft keyboard is never shown, input comes from the custom keyboard
		final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
		return true;
	}
	
	@Override
	public final void setText(CharSequence text, TextView.BufferType type) {
		// Programmatic text skips the listener. Without the flag, the filter would keep the old
		// text.
		if (requestFilter != null)
			requestFilter.setInRecursiveCall$business(true);
		try {
			super.setText(text, type);
		}
		finally {
			// The flag is cleared in finally, so an exception from super.setText cannot leave the
			// filter ignoring all later input.
			RequestingInputFilter filter = requestFilter;
			if (filter != null)
				filter.setInRecursiveCall$business(false);
		}
	}
}
