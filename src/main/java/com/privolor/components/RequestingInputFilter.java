package com.privolor.components;

import android.text.InputFilter;
import android.text.Spanned;

public final class RequestingInputFilter implements InputFilter {
	
	public final RequestListener listener;
	// Set while text is replaced programmatically, so that such changes pass through
	public boolean ignoreInput = false;
	
	public RequestingInputFilter(RequestListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
		// Returning null accepts the edit as typed.
		if (ignoreInput) return null;
		String newText = source.subSequence(sourceStart, sourceEnd).toString();
		String fullText = dest.toString();
		// The listener sees the old text, not the edited one. Returning the replaced range leaves
		// the field unchanged.
		listener.onRequest(destStart, destEnd, newText, fullText);
		// Keeps the replaced range unchanged, the listener decides what happens
		return dest.subSequence(destStart, destEnd);
	}
}
