/*
 * Shows a contract PDF, has it signed and uploads it. A File delivered through fileObserver is
 * filled with the params' field values, opened in a PdfRenderer, and signing is enabled only once
 * that succeeds. Signing opens a signature activity, merges the returned image into the PDF,
 * uploads the result with the same field values, then opens the documents screen and returns a
 * result. One loading flag is raised around both steps, and fileObserver must deliver a file
 * before signClicked runs.
 */
package com.privolor.business

import com.privolor.components.contracts.ContractSignatureResult
import android.graphics.pdf.PdfRenderer
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.Repository
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.backend.type.DocumentFieldInput
import com.tellenix.backend.type.IdPhotoType
import com.tellenix.shared.PhotoActivityResult
import com.tellenix.shared.Source
import com.tellenix.shared.uploadTakenPhoto
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.tellenix.util.liveVal
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.privolor.monitoring.Monitor
import java.io.File

// Sets loading to true while block runs, then restores the previous value
private inline fun <T> withLoading(loading: MutableLiveData<Boolean>, block: () -> T): T {
    // On the main thread the value changes at once; other threads use postValue, which applies the
    // change later on the main thread.
    val setLoading = { value: Boolean? ->
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loading.value = value
        } else {
            loading.postValue(value)
        }
    }
    // The outer value is saved first, so a nested call puts back true instead of clearing the
    // flag, and a null is put back as null.
    val previous = loading.value
    setLoading(true)
    try {
        return block()
    } finally {
        setLoading(previous)
    }
}

class ContractDisplayViewModel(val repo: Repository, val params: ContractDisplayParams) : ViewModel() {
    /**
     * Set only by fileObserver; reading it in signClicked before any file arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var file: File

    val actions = ActionRunner<Actions<UNIT>>(noopActions())

    private val fieldMap = params.fieldMap

    private val pdfSigner = PdfSigner()

    /**
     * Only the exact category "TAXI_PILOT" selects the pilot contract; every other value,
     * including null, gets the business contract.
     */
    val uri = if (params.category == "TAXI_PILOT") {
        liveVal("https://contracts.example/taxi_pilot_contract_v1.pdf")
    } else {
        liveVal("https://contracts.example/business_contract_v1.pdf")
    }

    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading.readOnly()
    private var _isSignEnabled = liveVar(false)
    val isSignEnabled = _isSignEnabled.readOnly()

    private val _renderer = MutableLiveData<PdfRenderer>()
    val renderer = _renderer.readOnly()

    /**
     * Each emitted File replaces the stored file and renders it again, so a later file also
     * replaces the renderer.
     */
    val fileObserver = Observer<File> { file ->
        this.file = file
        initPdf(file)
    }

    private fun mapFieldsToInput(): List<DocumentFieldInput> {
        return fieldMap.keys.map { DocumentFieldInput(it, Input.optional(fieldMap[it])) }
    }

    private fun initPdf(file: File) = actions.launchFlow {
        try {
            withLoading(_loading) {
                // The renderer reads the filled copy returned by fillPdfAndSave, opened read-only,
                // not the incoming file itself.
                val descriptor = ParcelFileDescriptor.open(pdfSigner.fillPdfAndSave(file, fieldMap), ParcelFileDescriptor.MODE_READ_ONLY)
                // The new renderer is published before the old one is closed, so the old one is
                // released only after observers have been handed its replacement.
                val previous = _renderer.value
                _renderer.value = PdfRenderer(descriptor)
                previous?.close()
            }
            // Signing is enabled only after the renderer was set without an exception, so a
            // failed load leaves it disabled.
            _isSignEnabled.postValue(true)
        } catch (e: Exception) {
            // The same text is logged, if the tag is loggable at ERROR level, and shown as the
            // dialog body.
            val message = "Error initializing PDF"
            if (Log.isLoggable("ContractDisplay", Log.ERROR)) {
                Log.println(Log.ERROR, "ContractDisplay", "$message\n${Log.getStackTraceString(e)}")
            }
            Monitor.captureException(e)
            actions.whenVisible().showDialog(WaveApp.trans(R.string.unknown_error_title), message)
        }
    }

    override fun onCleared() {
        _renderer.value?.close()
        super.onCleared()
    }

    fun onReturnClicked() = actions.launchFlow {
        actions.whenVisible().returnCancelled()
    }

    fun displayErrorMessage() = actions.launchFlow {
        actions.whenVisible().showDialog(WaveApp.trans(R.string.unknown_error_title), "Failed to download PDF")
    }

    fun signClicked() = actions.launchFlow {
        // Suspends until the signature activity returns; the path of its localUri is the image
        // merged into the PDF.
        val result = actions.whenVisible().callReified(
            ContractSignatureActivity::class.java,
            UNIT(),
            ContractSignatureResult::class.java
        )
        // The try sits inside withLoading, so the flag is also reset after a failed sign or
        // upload, and the block yields true only when the upload returned without throwing.
        val uploaded = withLoading(_loading) {
            try {
                val signedFile = pdfSigner.signPdfAndSave(file.or(err), File(result.localUri.path.or(err)))
                val photoActivityResult = PhotoActivityResult(signedFile.path)
                repo.uploadTakenPhoto(
                    photoActivityResult,
                    params.walletId,
                    IdPhotoType.WAVE_BUSINESS_CONTRACT,
                    Source.MERCHANT.name,
                    fields = mapFieldsToInput()
                )
                true
            } catch (e: Exception) {
                val message = "Error signing and uploading PDF"
                if (Log.isLoggable("ContractDisplay", Log.ERROR)) {
                    Log.println(Log.ERROR, "ContractDisplay", "$message\n${Log.getStackTraceString(e)}")
                }
                Monitor.captureException(e)
                actions.whenVisible().showDialog(WaveApp.trans(R.string.unknown_error_title), message)
                false
            }
        }
        // On failure the user stays on this screen after the dialog; on success the documents
        // screen opens for params.handle before this screen returns UNIT.it.
        if (uploaded) {
            actions.whenVisible().launch(MerchantDocumentsActivity::class.java, MerchantDocumentsParams(params.handle))
            actions.whenVisible().returnResult(UNIT.it)
        }
    }
}
