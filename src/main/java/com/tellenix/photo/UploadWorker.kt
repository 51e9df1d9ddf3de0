package com.tellenix.photo

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tellenix.util.WaveApp
import io.tus.java.client.ProtocolException
import io.tus.java.client.TusUpload
import io.tus.java.client.TusURLMemoryStore
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Uploads one photo (enqueued by startUpload) to the backend's tus endpoint, reporting its
 * progress as "PROGRESS" (0.0 to 1.0). The backend matches the bytes to the document saved before
 * by their SHA-256. A failed try is retried later and resumes where it stopped.
 */
class UploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val path = inputData.getString("FILE_URI_PATH") ?: return Result.failure()
        val file = File(path)
        if (!file.exists()) {
            Log.e(TAG, "Photo to upload is gone: $path")
            return Result.failure()
        }
        val client = ModifiedSslTusClient().apply {
            uploadCreationURL = URL(WaveApp.get(applicationContext).tusUrl)
            enableResuming(urlStore)
        }
        val upload = TusUpload(file).apply {
            metadata = listOfNotNull(
                "filename" to file.name,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)?.let { "filetype" to it },
                inputData.getString("WALLET_ID")?.let { "walletId" to it },
                inputData.getString("FILE_HASH")?.let { "sha256" to it },
                inputData.getString("DESCRIPTOR_TAG")?.let { "descriptorTag" to it },
            ).toMap()
        }
        return try {
            val uploader = client.resumeOrCreateUpload(upload)
            while (uploader.uploadChunk() > -1) {
                setProgressAsync(progress(uploader.offset, upload.size))
            }
            uploader.finish()
            setProgressAsync(progress(upload.size, upload.size))
            Result.success()
        } catch (e: ProtocolException) {
            Log.w(TAG, "Upload refused", e)
            if (e.shouldRetry()) Result.retry() else Result.failure()
        } catch (e: IOException) {
            Log.w(TAG, "Upload interrupted", e)
            Result.retry()
        } finally {
            runCatching { upload.inputStream?.close() }
        }
    }

    private fun progress(offset: Long, size: Long): Data =
        Data.Builder().putDouble("PROGRESS", if (size > 0) offset.toDouble() / size else 1.0).build()

    companion object {
        private const val TAG = "UploadWorker"

        /** Where each file's upload lies, so a retry in the same process resumes it. */
        private val urlStore = TusURLMemoryStore()
    }
}
