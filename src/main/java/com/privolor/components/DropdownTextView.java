/*
 * Keeps the soft keyboard hidden, both at construction and on every focus change. On gaining focus
 * with an adapter set, it asks the adapter to filter with an empty string, and enoughToFilter
 * returning true lets that empty filter run. Item clicks go to itemClickProxy, whose delegate
 * holds the listener that callers set.
 */
package com.privolor.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import listeners.ItemClickProxy;

import views.BaseAutoCompleteTextView;

/** A dropdown that never shows the soft keyboard and lists all options when focused */
public final class DropdownTextView extends BaseAutoCompleteTextView {
	
	// Receives every item click and holds the listener set by callers
	public final ItemClickProxy itemClickProxy = new ItemClickProxy(this);
	
	public DropdownTextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		setShowSoftInputOnFocus(false);
		// Calls super directly, since the override below only stores the delegate and would never
		// register the proxy.
		super.setOnItemClickListener(itemClickProxy);
	}
	
	@Override
	public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		
		if (focused && getAdapter() != null)
			performFiltering("", 0);
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
	}
	
	@Override
	public final boolean enoughToFilter() {
		return true;
	}
	
	@Override
	public AdapterView.OnItemClickListener getOnItemClickListener() {
		return (AdapterView.OnItemClickListener) itemClickProxy.delegate;
	}
	
	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		// The proxy stays registered as the real listener; only its target changes.
		itemClickProxy.delegate = listener;
	}
}
