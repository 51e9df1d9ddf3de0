package com.tellenix.util

import android.webkit.WebView

/**
 * The charset in the MIME type makes non-ASCII HTML render as UTF-8.
 */
fun WebView.loadHtmlUtf8(html: String) = this.loadData(html, "text/html; charset=utf-8", "utf-8")
