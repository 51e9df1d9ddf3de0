/*
 * Loads an HTML string into a WebView by Base64-encoding its UTF-8 bytes, so non-ASCII text
 * renders intact.
 */
package com.tellenix.util

import android.util.Base64
import android.webkit.WebView

/**
 * NO_WRAP keeps the encoded data free of line breaks.
 */
fun WebView.loadHtmlUtf8(html: String) = this.loadData(
    Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
    "text/html; charset=utf-8",
    "base64"
)
