package com.privolor.components;

/** When your EditText is a special kind that wants to filter replacements in their text before they occur */
public interface RequestListener {
	/** Called with the range [replaceFrom, until) of the old text that an edit would replace,
	 * the text it would put there, and the whole old text. */
	void onRequest(int replaceFrom, int until, String replacementString, String allOldText);
}
