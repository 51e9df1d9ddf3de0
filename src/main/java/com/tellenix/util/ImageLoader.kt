/*
 * Downloads the image at the URL held in a LiveData and exposes its progress and resulting
 * drawable as LiveData. Each non-null URL delivered while the owner is active starts an Ion bitmap
 * request whose callbacks post progress, state and bitmap. The drawable exists only once state is
 * COMPLETED with a bitmap; a null URL at construction marks the loader COMPLETED with nothing to
 * show.
 */
package com.tellenix.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.koushikdutta.ion.Ion

class ImageLoader(
    val context: Context,
    private val owner: LifecycleOwner,
    private val uri: LiveData<String?>,
) {
    private val state = MutableLiveData<ImageLoadState>()

    private val _progressMax = MutableLiveData<Long>()
    private val _progress = MutableLiveData<Long>()
    val progress = _progress.map(Long::toInt)
    val progressMax = _progressMax.map(Long::toInt)

    /**
     * Progress shows both before the request starts and while it runs, and hides on COMPLETED or
     * FAILED.
     */
    val showsProgress = state.map { it == ImageLoadState.NOT_STARTED || it == ImageLoadState.STARTED }
    private val isIndeterminate = state.map { it == ImageLoadState.NOT_STARTED }

    private val _bitmap = MutableLiveData<Bitmap?>()
    val drawable: LiveData<BitmapDrawable?> = (state * _bitmap).map { (imageState, bitmap) ->
        if (imageState == ImageLoadState.COMPLETED && bitmap != null) {
            BitmapDrawable(context.resources, bitmap)
        } else null
    }

    init {
        uri.observe(owner) {
            if (it != null) downloadIdPhoto(it)
        }
        // Set synchronously after the observer is registered, so a STARTED posted by an immediate
        // download arrives later and wins.
        state.value = if (uri.value != null) {
            ImageLoadState.NOT_STARTED
        } else {
            ImageLoadState.COMPLETED
        }
    }

    private fun downloadIdPhoto(url: String?) {
        if (url == null) return
        val uri = Uri.parse(url).run {
            // Local URLs are rebased onto tusUrl, e.g. path "/files/abc" becomes tusUrl + "/abc".
            if (authority.orEmpty().contains("localhost") || authority == "web") {
                Uri.parse(
                    WaveApp.get(context).tusUrl + path.orEmpty().replace("files/", "")
                )
            } else {
                this
            }
        }

        Log.d("ImageLoader", "Downloading image: $uri ($url)")

        state.postValue(ImageLoadState.STARTED)

        Ion.with(context).load("$uri")
            .progress { downloaded, total ->
                _progressMax.postValue(total)
                _progress.postValue(downloaded)
            }
            .setLogging("ImageLoader", Log.DEBUG)
            .setTimeout(15 * 1000)
            .asBitmap() // We know this will be a bitmap
            .setCallback { e, bitmap ->
                if (e != null) {
                    // On failure no bitmap is posted, so the drawable stays null.
                    state.postValue(ImageLoadState.FAILED)
                } else {
                    state.postValue(ImageLoadState.COMPLETED)
                    _bitmap.postValue(bitmap)
                }
            }
    }
}
