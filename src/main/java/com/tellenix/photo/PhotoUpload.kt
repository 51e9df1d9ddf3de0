/*
 * Queues a file upload as unique WorkManager work named by the file's SHA-256 hex, and reports
 * progress by reading the work's tags back. startUpload hashes the file and passes the wallet id,
 * hash, path and descriptor tag to UploadWorker. It also tags the request with sha256, type,
 * wallet_id and owner prefixes. getStatus queries by type tag or owner tag, and mapStatuses parses
 * those same prefixes into UploadStatus values. A forever observer sends failures to Sentry and
 * detaches once the work finishes.
 */
package com.tellenix.photo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.tellenix.backend.type.IdPhotoType
import com.tellenix.util.WaveApp
import com.privolor.monitoring.SentryExt
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * A null type returns every upload tagged owner:PhotoUpload, and a given type narrows the query to
 * its type tag. Throws if WaveApp.instance() is null.
 */
fun getStatus(type: IdPhotoType?): LiveData<List<UploadStatus>> {
    val workInfos = WorkManager.getInstance(WaveApp.instance()!!)
        .getWorkInfosByTagLiveData(type?.let { "type:${it.rawValue}" } ?: "owner:PhotoUpload")
    return workInfos.map { workInfo ->
        mapStatuses(workInfo)
    }
}

fun startUpload(
    context: Context,
    file: File,
    type: IdPhotoType,
    walletId: String,
    descriptorTag: String?,
) {
    val workManager = WorkManager.getInstance(context)
    // The hex hash serves as both the unique work name and the sha256 tag, so identical file bytes
    // map to the same work.
    val fileHash = hashFileSha256Bytes(file).toHex()
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val data: Data = Data.Builder()
        .putString("WALLET_ID", walletId)
        .putString("FILE_HASH", fileHash)
        .putString("FILE_URI_PATH", file.toURI().path)
        .putString("DESCRIPTOR_TAG", descriptorTag)
        .build()
    // The prefixes on these tags must match the ones getValueFromTag looks up in mapStatuses.
    val uploadRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
        .addTag("sha256:$fileHash")
        .addTag("type:${type.rawValue}")
        .addTag("wallet_id:$walletId")
        .addTag("owner:PhotoUpload")
        .setInputData(data)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
        .build()
    // REPLACE cancels any pending or running work with the same hash name and runs this request in
    // its place.
    workManager
        .beginUniqueWork(
            fileHash,
            ExistingWorkPolicy.REPLACE,
            uploadRequest
        )
        .enqueue()
    val liveWorkInfo = workManager.getWorkInfoByIdLiveData(uploadRequest.id)
    // observeForever has no lifecycle owner, so reaching a finished state removes this observer.
    liveWorkInfo.observeForever(
        object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                // FAILED is a finished state, so the failure is reported before the observer is
                // removed below.
                if (value != null && value.state == WorkInfo.State.FAILED) {
                    SentryExt.captureMessage(
                        message = "ID photo upload failed",
                        map = mapOf(
                            "fileHash" to fileHash,
                        )
                    )
                }
                if (value != null && value.state.isFinished) {
                    liveWorkInfo.removeObserver(this)
                }
            }
        }
    )
}

/**
 * Reads the file in 8 KiB chunks so it is never loaded whole, and use closes the stream even if a
 * read throws.
 */
fun hashFileSha256Bytes(f: File): ByteArray {
    val digest = MessageDigest.getInstance("SHA-256")
    FileInputStream(f).use { fis ->
        val buffer = ByteArray(8192)
        var read: Int
        // The also block assigns read before the comparison, and -1 marks the end of the stream.
        while (fis.read(buffer).also { read = it } != -1) {
            digest.update(buffer, 0, read)
        }
    }
    return digest.digest()
}

/**
 * Gives the same result as hashFileSha256Bytes(f).toHex().
 */
fun hashFileSha256(f: File): String {
    val bytes = hashFileSha256Bytes(f)
    val sb = StringBuilder("")
    for (b in bytes) {
        sb.append(String.format("%02x", b))
    }
    return sb.toString()
}

/**
 * The first tag starting with "prefix:" wins. For example, "wallet_id:w1" with prefix "wallet_id"
 * gives "w1", and no match returns default.
 */
fun WorkInfo.getValueFromTag(prefix: String, default: String): String =
    tags.find { it.startsWith("${prefix}:") }
        ?.removePrefix("${prefix}:")
        ?: default

fun mapStatuses(statuses: List<WorkInfo>): List<UploadStatus> =
    statuses.asSequence()
        .map { status ->
            val sha256 = status.getValueFromTag("sha256", "")
            val walletId = status.getValueFromTag("wallet_id", "")
            val type = IdPhotoType.valueOf(status.getValueFromTag("type", ""))
            UploadStatus(
                sha256 = sha256,
                type = type,
                walletId = walletId,
                progress = status.progress.getDouble("PROGRESS", 0.0),
                parts = 1,
                succeeded = if (status.state == WorkInfo.State.SUCCEEDED) 1 else 0,
            )
        }.toList()

/**
 * "%02x" writes each byte as two lowercase hex digits, so -1 becomes "ff" and 10 becomes "0a".
 */
fun ByteArray.toHex(): String {
    val sb = StringBuilder()
    for (b in this) {
        sb.append(String.format("%02x", b))
    }
    return sb.toString()
}
