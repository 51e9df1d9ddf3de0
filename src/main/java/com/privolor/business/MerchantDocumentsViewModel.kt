/*
 * Builds the list of merchant compliance documents for a screen from a repository observation, and
 * refreshes it from the backend on creation and after uploads. The observed fragment's document
 * entries become MerchantDocumentItem sub-view-models, each wrapped in an Item row. Each item
 * derives its label, icon and spin animation from its status. A click opens a finished document,
 * the contract review or photo capture and upload. refreshDocuments is the shared route back to
 * the backend: items call it after contract review, after an upload and when watched upload
 * progress completes.
 */
package com.privolor.business

import android.view.animation.RotateAnimation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SubViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.BackendNetworkError
import com.tellenix.backend.RefreshMerchantDocumentsQuery
import com.tellenix.backend.Repository
import com.tellenix.backend.fragment.MerchantDocumentsFragment
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.backend.type.IdPhotoStatus
import com.tellenix.backend.type.IdPhotoType
import com.tellenix.components.Item
import com.tellenix.photo.getStatus
import com.tellenix.shared.PhotoActivity
import com.tellenix.shared.PhotoActivityParams
import com.tellenix.shared.PhotoActivityResult
import com.tellenix.shared.Source
import com.tellenix.shared.uploadTakenPhoto
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp.Companion.trans
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.tellenix.util.withLoading

class MerchantDocumentsViewModel(
    val repo: Repository,
    val params: MerchantDocumentsParams
) : ViewModel() {
    val actions = ActionRunner<Actions<UNIT>>(noopActions())
    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading.readOnly()

    /**
     * merchantDocs and documents derive from this observation, so the list reflects whatever the
     * repository holds for params.handle.
     */
    private val fragment = repo.observeImpl(params.handle, MerchantDocumentsFragment::class.java)

    private val _errorAboveDocuments = liveVar<String?>(null)
    val errorAboveDocuments = _errorAboveDocuments.readOnly()

    /**
     * Runs before merchantDocs and documents exist, since initializers execute in declaration
     * order; the refresh touches only repo, actions, _loading and _errorAboveDocuments, which are
     * declared above.
     */
    init {
        refreshDocuments()
    }

    /**
     * Null when the user has no merchant.
     */
    private val merchantDocs = fragment.map { it.fragment.user.merchant?.complianceDocuments }

    /**
     * A null document list becomes an empty list, which makes hasRequiredDocuments false.
     */
    val documents = merchantDocs.map {
        it?.map {
            val fragment = it.fragments.documentEntryFragment
            val item = MerchantDocumentItem(
                id = fragment.id,
                name = fragment.name,
                status = fragment.status,
                rejectionReason = fragment.rejectionReason,
                isOutstanding = fragment.isOutstanding,
                url = fragment.url,
                type = fragment.type,
                walletId = fragment.walletId
            )
            // Rows are keyed by the document id.
            Item(item.id, R.layout.merchant_document_item, item)
        } ?: listOf()
    }

    val hasRequiredDocuments = documents.map { it.isNotEmpty() }

    /**
     * The upload watcher passes false so a background refresh shows no loading indicator.
     */
    fun refreshDocuments(withLoadingIndicator: Boolean = true) = launchFlow(actions, dedebounce = false) {
        try {
            val query = RefreshMerchantDocumentsQuery()
            if (!withLoadingIndicator) {
                repo.fetch(query)
            } else {
                withLoading(_loading) {
                    repo.fetch(query)
                }
            }
            // A successful fetch clears any earlier error banner.
            _errorAboveDocuments.postValue(null)
        } catch (e: BackendNetworkError) {
            // Only BackendNetworkError is turned into the offline message; other exceptions are
            // not caught here.
            _errorAboveDocuments.postValue(trans(R.string.error_general_offline_message))
        }
    }

    fun onReturnClicked() = launchFlow(actions) {
        actions.whenVisible().returnCancelled()
    }

    /**
     * Inner so each item can reach the outer actions, repo, params and refreshDocuments.
     */
    inner class MerchantDocumentItem(
        val id: String,
        val name: String,
        val status: IdPhotoStatus?,
        private val rejectionReason: String?,
        val isOutstanding: Boolean,
        val url: String?,
        val type: IdPhotoType,
        val walletId: String?
    ) : SubViewModel(this@MerchantDocumentsViewModel) {
        /**
         * A rejection reason wins over the status label; with a null reason, an unlisted status
         * such as REJECTED shows its raw value lowercased, and a null status gives null.
         */
        val description = rejectionReason ?: when (status) {
            IdPhotoStatus.ACCEPTED -> trans(R.string.accepted)
            IdPhotoStatus.REVIEWING -> trans(R.string.in_review)
            IdPhotoStatus.FAILED_TO_UPLOAD -> trans(R.string.failed_to_upload)
            IdPhotoStatus.UPLOADING -> trans(R.string.uploading)
            else -> status?.rawValue?.lowercase()
        }

        /**
         * Both a failed upload and a rejection count as failed.
         */
        val isFailedDocument = status == IdPhotoStatus.FAILED_TO_UPLOAD || status == IdPhotoStatus.REJECTED

        /**
         * A null or unlisted status shows the upload icon.
         */
        val icon = when (status) {
            IdPhotoStatus.ACCEPTED -> R.drawable.ic_photo_verified_check_circle
            IdPhotoStatus.REVIEWING -> R.drawable.ic_check_circle_gray
            IdPhotoStatus.FAILED_TO_UPLOAD -> R.drawable.material_error_red
            IdPhotoStatus.UPLOADING -> R.drawable.ic_baseline_sync_24
            IdPhotoStatus.REJECTED -> R.drawable.material_error_red
            else -> R.drawable.ic_file_upload
        }

        /**
         * Spins around its centre once every 3 seconds, forever, only while the status is
         * UPLOADING.
         */
        val iconAnimation: RotateAnimation? = if (status == IdPhotoStatus.UPLOADING) {
            RotateAnimation(
                0f,
                360f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 3000
                repeatCount = RotateAnimation.INFINITE
            }
        } else {
            null
        }

        private val uploadStatuses = getStatus(type)
        /**
         * Hashes of uploads seen unfinished; nothing removes them, so they keep counting toward
         * the totals below.
         */
        private val uploadsInProgress = mutableSetOf<String>()

        // Refreshes the documents once all tracked uploads have finished
        private val refreshWhenUploadsFinish by watch(uploadStatuses.map {
            // Any upload whose succeeded count differs from its part count is tracked.
            it.forEach { upload ->
                if (upload.parts != upload.succeeded) {
                    uploadsInProgress.add(upload.sha256)
                }
            }
            val uploadsOfInterest = it.filter { uploadsInProgress.contains(it.sha256) }
            val total = uploadsOfInterest.sumBy { it.parts }
            val completed = uploadsOfInterest.sumBy { it.succeeded }
            // Tracked uploads of 3 and 2 parts with 5 succeeded give 5/5 = 1.0 and trigger a
            // refresh, while 4 succeeded gives 0.8; with nothing tracked, 0/0 is NaN, so no
            // refresh.
            val isComplete = completed.toDouble() / total.toDouble() == 1.0
            if (isComplete) {
                refreshDocuments(false)
            }
        })

        fun onClick() = launchFlow(actions) {
            val isContract = type == IdPhotoType.WAVE_BUSINESS_CONTRACT
            // A finished document with a URL opens as a PDF if it is the contract, otherwise in
            // the document viewer; a finished document without a URL does nothing.
            if (!isOutstanding && url != null) {
                if (isContract) {
                    actions.whenVisible().launch(ShowPdfActivity::class.java, ShowPdfParams(name, status, url))
                } else {
                    actions.whenVisible().launch(ShowDocumentActivity::class.java, ShowDocumentParams(name, status, url))
                }
            } else if (isOutstanding) {
                if (isContract) {
                    actions.whenVisible().launch(ContractReviewActivity::class.java, ContractReviewParams(params.handle))
                    // Runs once launch returns, reloading the list with the loading indicator.
                    refreshDocuments(true)
                } else {
                    // A null result, such as no photo being returned, ends the flow with no upload
                    // and no refresh.
                    val result = actions.whenVisible().callReified(
                        PhotoActivity::class.java,
                        PhotoActivityParams(
                            title = name,
                            descriptionTitle = true,
                            canChoosePhoto = false,
                            description = "- " + trans(R.string.page_visibility_instruction) +
                                    "\n\n- " + trans(R.string.page_non_blurry_instruction) +
                                    "\n\n- " + trans(R.string.correct_document_instruction)),
                        PhotoActivityResult::class.java
                    ) ?: return@launchFlow
                    repo.uploadTakenPhoto(
                        photoActivityResult = result,
                        name = walletId or err,
                        type = type,
                        fieldOrigin = Source.MERCHANT.name
                    )
                    // Reloads the list with the loading indicator once the upload call returns.
                    refreshDocuments()
                }
            }
        }
    }
}
