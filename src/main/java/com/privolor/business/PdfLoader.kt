/*
 * Downloads a PDF whenever the observed URI LiveData emits a non-null value, writes the bytes to
 * downloadFile and exposes the outcome as LiveData: a load state, the file once written, and
 * progress figures converted to Int. URIs whose authority contains localhost or equals web are
 * first rewritten onto the app's tusUrl. Updates from the Ion progress and completion callbacks go
 * through postValue, so observers receive them on the main thread.
 */
package com.privolor.business

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.koushikdutta.ion.Ion
import com.tellenix.util.WaveApp
import com.tellenix.util.readOnly
import com.privolor.monitoring.Monitor
import java.io.File

@SuppressLint("ForbiddenMethodCall")
class PdfLoader(private val context: Context, owner: LifecycleOwner, uri: LiveData<out String?>, private val downloadFile: File) {
    val state = MutableLiveData<PdfLoadState>()
    private val _progressMax = MutableLiveData<Long>()
    private val _progress = MutableLiveData<Long>()
    private val _file = MutableLiveData<File>()

    init {
        uri.observe(owner) {
            if (it != null) downloadPdf(it)
        }
        // With no URI at construction there is nothing to fetch, so the state starts as COMPLETED
        // and showsProgress is false.
        state.value = if (uri.value != null) {
            PdfLoadState.NOT_STARTED
        } else {
            PdfLoadState.COMPLETED
        }
    }

    val file = _file.readOnly()
    val progress: LiveData<Int> = _progress.map { it.toInt() }
    val progressMax: LiveData<Int> = _progressMax.map { it.toInt() }
    /**
     * True while waiting or downloading; false after COMPLETED or FAILED.
     */
    val showsProgress: LiveData<Boolean> = state.map {
        it == PdfLoadState.NOT_STARTED || it == PdfLoadState.STARTED
    }

    private fun downloadPdf(s: String?) {
        if (s == null) return
        var uri = Uri.parse(s)
        // For example a path of /files/abc becomes tusUrl + /abc; replace removes every files/
        // occurrence in the path.
        if ((uri.authority ?: "").contains("localhost") || uri.authority == "web") {
            // load it from tus
            uri = Uri.parse(
                WaveApp.get(context).tusUrl + (uri.path
                    ?: "").replace("files/", "")
            )
        }

        Log.d("PdfLoader", "Downloading pdf: $uri ($s)")
        state.postValue(PdfLoadState.STARTED)
        Ion.with(context)
            .load(uri.toString())
            .progress { downloaded, total -> _progressMax.postValue(total); _progress.postValue(downloaded) }
                .setLogging("PdfLoader", Log.DEBUG)
                .setTimeout(15000)
            .asByteArray()
            .setCallback { e, result ->
                if (e == null && result != null) {
                    // The bytes are written synchronously inside the callback, and the file is
                    // posted only after the write returns.
                    state.postValue(PdfLoadState.COMPLETED)
                    downloadFile.writeBytes(result)
                    _file.postValue(downloadFile)
                } else {
                    // A null result without an exception also ends as FAILED, but only exceptions
                    // are logged and sent to Monitor.
                    state.postValue(PdfLoadState.FAILED)
                    if (e != null) {
                        if (Log.isLoggable("PdfLoader", Log.ERROR)) {
                            Log.println(Log.ERROR, "PdfLoader", "Error downloading PDF\n" + Log.getStackTraceString(e))
                        }
                        Monitor.captureException(e)
                    }
                }
            }
    }
}
