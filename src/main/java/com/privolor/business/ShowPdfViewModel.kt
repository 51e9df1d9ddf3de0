/*
 * Backs a PDF viewing screen whose uri, status label and acceptance flag are fixed from the params
 * at construction. Each File passed to fileObserver is opened read-only as a PdfRenderer and
 * published through renderer, and the renderer it replaces is closed. onCleared closes the last
 * renderer. handleShare shares the file observed last; on failure it logs, reports to Monitor and
 * shows a generic error dialog.
 */
package com.privolor.business

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.Repository
import com.tellenix.backend.launchFlow
import com.tellenix.backend.type.IdPhotoStatus
import com.tellenix.util.WaveApp
import com.tellenix.util.liveVal
import com.tellenix.util.readOnly
import com.privolor.monitoring.Monitor
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Job

class ShowPdfViewModel(private val repo: Repository, private val params: ShowPdfParams) : ViewModel() {
  val uri = liveVal(params.photoUri)
  private val name = liveVal(params.docName)
  private val status = liveVal(params.docStatus)

  /**
   * A null status stays null and the four listed statuses get translated labels. Any other status
   * shows its raw value lowercased, so a raw value "AB_C" becomes "ab_c".
   */
  val statusStr = status.map {
    when (it) {
      null -> null
      IdPhotoStatus.ACCEPTED -> WaveApp.trans(R.string.accepted)
      IdPhotoStatus.REVIEWING -> WaveApp.trans(R.string.in_review)
      IdPhotoStatus.FAILED_TO_UPLOAD -> WaveApp.trans(R.string.failed_to_upload)
      IdPhotoStatus.UPLOADING -> WaveApp.trans(R.string.uploading)
      else -> it.rawValue.lowercase(Locale.ROOT)
    }
  }

  /**
   * Read once from params rather than derived from status.
   */
  val isDocAccepted = liveVal(params.docStatus == IdPhotoStatus.ACCEPTED)

  lateinit var pdfFile: File

  val actions = ActionRunner(noopContractDisplayActions)

  private val _renderer = MutableLiveData<PdfRenderer>()
  val renderer = _renderer.readOnly()

  /**
   * Sets pdfFile before the renderer so sharing uses the file on screen. The observer runs on the
   * main thread, so the renderer it replaces is closed only once the pages show the new one.
   */
  val fileObserver = Observer<File> {
    pdfFile = it
    val pfd = ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY)
    val pdfRenderer = PdfRenderer(pfd)
    val previous = _renderer.value
    _renderer.value = pdfRenderer
    previous?.close()
  }

  override fun onCleared() {
    _renderer.value?.close()
    super.onCleared()
  }

  /**
   * If no file has been observed yet, reading pdfFile throws inside the try, so that case also
   * ends in the error dialog.
   */
  fun handleShare() = launchFlow(actions) {
    try {
      actions.whenVisible().shareDocument(pdfFile)
    } catch (e: Exception) {
      // Logcat output depends on the tag's loggable level, but the Monitor report below is sent
      // either way.
      if (Log.isLoggable("ShowPDF", Log.ERROR)) {
        Log.println(Log.ERROR, "ShowPDF", "Unable to share PDF\n" + Log.getStackTraceString(e))
      }
      Monitor.captureException(e)
      actions.whenVisible().showDialog(
        WaveApp.trans(R.string.unknown_error_title),
        WaveApp.trans(R.string.unknown_error_message)
      )
    }
  }
}
