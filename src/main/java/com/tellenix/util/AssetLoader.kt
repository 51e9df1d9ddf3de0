package com.tellenix.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/**
 * Downloads images (bill-pay icons and other backend images) and keeps each one, so a URL is
 * fetched once per run.
 */
class AssetLoader(private val app: WaveApp) {
    private val bitmaps = mutableMapOf<String, Bitmap>()

    /** The image at [url], or null when it can't be had. */
    suspend fun fetchOnce(url: String): Bitmap? = synchronized(bitmaps) { bitmaps[url] }
        ?: withContext(Dispatchers.IO) {
            try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
        }?.also { synchronized(bitmaps) { bitmaps[url] = it } }

    /** The backend's icon for a bill type that has no icon URL of its own. */
    fun billpayIconUrlFor(icon: String?): String = "${app.backendUrl}static/billpay/$icon.png"
}
