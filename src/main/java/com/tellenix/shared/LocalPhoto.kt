/*
 * Wraps a local image file for ID upload. It computes the SHA-256, byte size and MIME type once at
 * construction, then passes the file to the upload routine with its photo type, wallet id and an
 * optional tag.
 */
package com.tellenix.shared

import android.net.Uri
import android.webkit.MimeTypeMap
import com.tellenix.backend.type.IdPhotoType
import com.tellenix.photo.hashFileSha256
import com.tellenix.photo.startUpload
import com.tellenix.util.WaveApp
import com.privolor.monitoring.Monitor
import io.sentry.SentryLevel
import java.io.File

class LocalPhoto(uri: Uri, var type: IdPhotoType = IdPhotoType.UNKNOWN__) {
    /**
     * The not-null assertion throws if the URI has no path.
     */
    private val file = File(uri.path!!)
    val sha256 = hashFileSha256(file)
    val size = file.length()
    val mimetype = getMimeType(file)

    fun getMimeType(file: File): String {
        val extension = file.extension
        var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        // A webp extension gets a fixed MIME type; any other unknown extension is logged and falls
        // back to a generic binary type.
        if (mimeType.isNullOrBlank()) {
            if (extension == "webp") {
                mimeType = "image/webp"
            } else {
                Monitor.captureMessage("Unable to determine mimetype for photo: ${file.name}", SentryLevel.INFO)
                mimeType = "application/octet-stream"
            }
        }

        return mimeType
    }

    fun beginUpload(walletId: String, tag: String? = null) {
        startUpload(
            context = WaveApp.instance()!!,
            file = this.file,
            type = this.type,
            walletId = walletId,
            descriptorTag = tag
        )
    }
}
