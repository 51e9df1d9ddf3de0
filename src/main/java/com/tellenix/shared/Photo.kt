/*
 * Takes a photo through a separate activity, then registers it with the backend and starts its
 * background upload. takePhoto waits until the caller is visible, launches PhotoActivity and
 * returns its result, or null if the user cancels. uploadTakenPhoto opens that result and sends
 * the photo's checksum, size, mime type and blur flag in a SaveDocumentInfoMutation. Only after
 * that call returns does it start the upload.
 */
package com.tellenix.shared

import android.util.Log
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.BackendError
import com.tellenix.backend.Repository
import com.tellenix.backend.SaveDocumentInfoMutation
import com.tellenix.backend.type.DocumentFieldInput
import com.tellenix.backend.type.IdPhotoType
import com.tellenix.lib.R
import com.tellenix.util.ActivityCancelled
import com.privolor.monitoring.Monitor

suspend fun Repository.uploadTakenPhoto(
    photoActivityResult: PhotoActivityResult,
    name: String,
    type: IdPhotoType,
    fieldOrigin: String? = Source.AGENT.appName,
    fieldOriginProviderReference: String? = null,
    fields: List<DocumentFieldInput>? = null,
) {
    // The requested type is set on the opened photo before the backend call, so the photo already
    // holds it when beginUpload runs.
    val photo = photoActivityResult.open().apply {
        this.type = type
    }
    try {
        // If this throws BackendError, beginUpload is skipped, so no background upload starts
        // after a failed save.
        mutate(
            SaveDocumentInfoMutation(
                idCardType = Input.optional(type),
                recipientId = Input.optional(name),
                checksum = photo.sha256,
                contentLength = photo.size.toInt(),
                fields = Input.optional(fields),
                contentType = Input.optional(photo.mimetype),
                blurry = Input.optional(photoActivityResult.isBlurry),
                fieldOriginProviderReference = Input.optional(fieldOriginProviderReference),
                fieldOrigin = Input.optional(fieldOrigin),
            )
        )
        Log.i("AHVM", "Document info saved, background upload of ${photo.size} starting")
        photo.beginUpload(name)
    } catch (e: BackendError) {
        // Only BackendError is caught and reported; any other exception reaches the caller.
        Log.e("AHVM", "Failed to upload doc", e)
        Monitor.captureException(e)
    }
}

/**
 * withDefault affects only getValue, which returns photo_copy_retake for any type other than
 * GOV_ID and GOV_ID_BACK.
 */
private val photoInstructions = mapOf(
    IdPhotoType.GOV_ID to R.string.photo_copy_retake,
    IdPhotoType.GOV_ID_BACK to R.string.photo_back,
).withDefault { R.string.photo_copy_retake }

/**
 * Null when the user leaves the photo screen without a photo, unless [requirePhoto], in which case
 * leaving cancels the caller's flow.
 */
suspend fun ActionRunner<*>.takePhoto(
    name: String?,
    requirePhoto: Boolean = false,
    saveToGallery: Boolean = false,
    simulateBlur: Boolean = false,
    backSide: Boolean = false,
    uploadTitle: String? = null,
    scanMode: ScanMode = ScanMode.LICENSE,
): PhotoActivityResult? {
    return try {
        // uploadTitle reaches the activity only when backSide is true; for a front-side photo it
        // is sent as null.
        whenVisible().callReified(
            PhotoActivity::class.java,
            PhotoActivityParams(
                name,
                simulateBlur,
                false,
                backSide,
                if (backSide) uploadTitle else null,
                scanMode,
                saveToGallery = saveToGallery,
            ),
            PhotoActivityResult::class.java,
        )
    } catch (e: ActivityCancelled) {
        if (requirePhoto) throw e else null
    }
}
