package com.tellenix.shared

import android.content.DialogInterface

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watched

import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.AgreeToKycBusinessTermsMutation
import com.tellenix.backend.Flow
import com.tellenix.backend.Repository
import com.tellenix.backend.launchFlow
import com.tellenix.backend.type.AgreeToKycBusinessTermsInput
import com.tellenix.backend.type.IdPhotoType
import com.tellenix.lib.R
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ApplyForBusinessAccountViewModel : ViewModel() {
  lateinit var repo: Repository
    private set
  lateinit var actions: ActionRunner<Actions<UNIT>>
    private set
  lateinit var walletId: String
    private set
  val wBusinessRegistrationId: String? by watched()
  private val _businessRegistrationId = MutableLiveData<String>()
  lateinit var params: ApplyForBusinessAccountParams
    private set
  lateinit var focusTracker: MutableLiveData<Int>
    private set
  lateinit var hasEnteredValidBusinessId: LiveData<Boolean>
    private set

  /**
   * Must be called before the layout is bound: the lateinit members are assigned only here. The
   * screen hosting the layout then hands its actions to [actions].
   */
  fun init(repo: Repository, params: ApplyForBusinessAccountParams) {
    this.repo = repo
    this.params = params
    walletId = params.wId
    actions = ActionRunner(noopActions())
    focusTracker = MutableLiveData()
    hasEnteredValidBusinessId = _businessRegistrationId.map { it.isNotBlank() }
  }

  fun handleCancelClick() = launchFlow(actions) {
    actions.whenVisible().returnCancelled()
  }

  fun editBusinessRegistrationId(businessRegistrationId: String) {
    _businessRegistrationId.value = businessRegistrationId
  }

  fun takePhotoAndUpload() = launchFlow(actions) {
    // If no registration id has been entered, the flow ends quietly and no photo is taken.
    val businessRegistrationId = wBusinessRegistrationId ?: return@launchFlow
    val file = actions.takePhoto(
      WaveApp.trans(R.string.take_rccm_photo_copy),
      saveToGallery = true,
      scanMode = ScanMode.DOCUMENT) ?: return@launchFlow
    val agreedToTerms = actions.whenVisible().showDialog(
      title = WaveApp.trans(R.string.terms_title),
      positiveButton = WaveApp.trans(R.string.terms_accept),
      negativeButton = WaveApp.trans(R.string.terms_reject),
      layoutId = R.layout.dialog_kyc_business_terms
    ) ?: DialogInterface.BUTTON_NEGATIVE
    if (agreedToTerms != DialogInterface.BUTTON_POSITIVE) {
      actions.whenVisible().returnCancelled() // rejecting the terms also returns cancelled
      return@launchFlow
    }

    // GlobalScope lets the upload outlive this flow; on the main thread, where the upload
    // observes its work. The terms mutation runs only after
    // uploadTakenPhoto completes, and it is skipped if the upload throws.
    @Suppress("DeferredResultUnused")
    GlobalScope.launch(Dispatchers.Main) {
      // upload the photo, then record agreement to the terms
      repo.uploadTakenPhoto(file, walletId, IdPhotoType.BIZ_REGISTRATION, params.source, businessRegistrationId)
      repo.mutate(AgreeToKycBusinessTermsMutation(AgreeToKycBusinessTermsInput(1)))
    }

    // continue immediately without waiting for the upload
    actions.whenVisible().callReified(ApplyForBusinessAccountThankYouActivity::class.java, UNIT.it, UNIT::class.java)
    // Once the thank-you screen returns, this flow reports success to its own caller.
    actions.whenVisible().returnResult(UNIT.it)
  }
}
