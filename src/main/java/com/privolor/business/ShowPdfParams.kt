package com.privolor.business

import android.os.Parcelable
import com.tellenix.backend.type.IdPhotoStatus
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel as the "com.privolor.typeSafeExtras" extra that ShowPdfActivity reads.
 */
@Parcelize
data class ShowPdfParams(
    val docName: String,
    val docStatus: IdPhotoStatus?,
    val photoUri: String?
): Parcelable
