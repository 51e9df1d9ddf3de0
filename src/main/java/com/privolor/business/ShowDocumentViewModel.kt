/*
 * Gives a document screen its photo URI, a status label and an accepted flag, all built from the
 * params passed at construction; the label comes from the app's translated strings.
 */
package com.privolor.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.Repository
import com.tellenix.backend.type.IdPhotoStatus
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.liveVal

class ShowDocumentViewModel(
    private val repo: Repository,
    private val params: ShowDocumentParams
): ViewModel() {
    val uri = liveVal(params.photoUri)
    private val name = liveVal(params.docName)
    private val status = liveVal(params.docStatus)
    /**
     * A null status gives null, the four known statuses get translated labels, and any other
     * status falls back to its raw value in lower case.
     */
    val statusStr: LiveData<String?> = status.map { status ->
        when (status) {
            null -> null
            IdPhotoStatus.ACCEPTED -> WaveApp.trans(R.string.accepted)
            IdPhotoStatus.REVIEWING -> WaveApp.trans(R.string.in_review)
            IdPhotoStatus.FAILED_TO_UPLOAD -> WaveApp.trans(R.string.failed_to_upload)
            IdPhotoStatus.UPLOADING -> WaveApp.trans(R.string.uploading)
            else -> status.rawValue.lowercase()
        }
    }
    val isDocAccepted = liveVal(params.docStatus == IdPhotoStatus.ACCEPTED)

    val actions = ActionRunner<Actions<UNIT>>(noopActions())
}
