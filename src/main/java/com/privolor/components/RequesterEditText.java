package com.privolor.components;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/** Using a custom keyboard, we'll need a special EditText for providing info about what input the user wants to add */
public final class RequesterEditText extends AppCompatEditText {

	public RequestingInputFilter requestFilter;
	
	public RequesterEditText(Context context, AttributeSet attrs) {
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
			// setFilters replaces the whole array, so any other input filters are removed as well.
			setFilters(new InputFilter[0]);
		} else {
			requestFilter = new RequestingInputFilter(listener);
			setFilters(new InputFilter[]{requestFilter});
		}
	}

	@Override
	public final void setText(CharSequence text, TextView.BufferType type) {
		// The flag lets programmatic text bypass the listener and be applied as given.
		if (requestFilter != null)
			requestFilter.ignoreInput = true;
		// The flag is reset even if super.setText throws.
		try { super.setText(text, type); }
		finally { if (requestFilter != null) requestFilter.ignoreInput = false; }
	}
}
