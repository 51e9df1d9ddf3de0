/*
 * Parcelable arguments for ShowDocumentActivity: a document name, an optional status and an
 * optional photo URI.
 */
package com.privolor.business

import android.os.Parcelable

import com.tellenix.backend.type.IdPhotoStatus

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowDocumentParams(
    val docName: String,
    val docStatus: IdPhotoStatus?,
    val photoUri: String?,
) : Parcelable
