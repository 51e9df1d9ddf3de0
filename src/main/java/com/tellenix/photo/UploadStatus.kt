/*
 * Snapshot of one upload built by mapStatuses, where only the hash, parts and succeeded are
 * public.
 */
package com.tellenix.photo

import com.tellenix.backend.type.IdPhotoType

data class UploadStatus(
    private val type: IdPhotoType,
    val sha256: String,
    private val walletId: String,
    private val progress: Double,
    val parts: Int,
    val succeeded: Int,
)
