/*
 * Holds the state of a four-digit PIN prompt. Edit requests arrive as range replacements, are
 * applied to an internal string, and a complete four-digit PIN is passed to submit together with
 * the loading flag. That flag drives a LoadingViewModel whose click listener clears the PIN. When
 * submit returns a job, the PIN is cleared on the main thread once the job ends.
 */
package com.tellenix.components

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.tellenix.backend.LoadingState
import com.tellenix.lib.R
import com.tellenix.util.WaveApp
import com.tellenix.util.liveVal
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.privolor.scopes.WaveScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class PinEntry(
    val prompt: String,
    private val submit: (String, MutableLiveData<Boolean>) -> Job?,
    private val cancelFn: () -> Unit,
    private val shouldOverrideBackspace: MutableLiveData<Boolean> = liveVar(false),
    private val canAuthBiometrically: Boolean = false
) {
    val _loading: MutableLiveData<Boolean> = liveVar(false)
    val loading: LiveData<Boolean> = _loading.readOnly()
    val loadingViewModel: LoadingViewModel
    private val _pin: MutableLiveData<String> = liveVar("")
    val pinText: LiveData<String> = _pin.readOnly()
    val pinSelection = pinText.map { it.length }

    init {
        val loadingState = loading.map { loading ->
            if (loading == true) LoadingState.LOADING else LoadingState.FINISHED
        }
        loadingViewModel = LoadingViewModel(
            loadingState,
            liveVal(WaveApp.trans(R.string.internet_error_message)),
            liveVal(View.OnClickListener { clearPin() })
        )
    }

    fun requestEditPin(newText: String, oldText: String, start: Int, end: Int) {
        // Example: oldText "12" with start 2, end 2 and newText "3" gives "123". A backspace on
        // "12" passes an empty newText with start 1, end 2, giving "1".
        val newPin = oldText.replaceRange(start, end, newText).toString()
        _pin.value = newPin
        maybeToggleBackspaceButton(newPin.length)
        val pinLength = newPin.length
        if (pinLength == 4) {
            val job = submit(newPin, _loading)
            if (job != null) WaveScope.launch { job.join(); withContext(Dispatchers.Main) { clearPin() } }
        }
    }

    /**
     * At zero or four digits the backspace override is turned on, and only when biometric auth is
     * allowed. At one digit it is turned off, and other counts leave it as it is.
     */
    private fun maybeToggleBackspaceButton(numDigits : Int) {
        when(numDigits) {
            0 -> if (canAuthBiometrically) shouldOverrideBackspace.postValue(true)
            1 -> shouldOverrideBackspace.postValue(false)
            4 -> {
                if (canAuthBiometrically) shouldOverrideBackspace.postValue(true)
            }
        }
    }

    fun cancel() { cancelFn() }

    fun clearPin() {
        _pin.value = ""
    }
}
