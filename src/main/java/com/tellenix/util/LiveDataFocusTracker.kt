package com.tellenix.util

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData

class LiveDataFocusTracker(private val ld: MutableLiveData<Int>)
    : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Emits the old view's id first, so observers see focus leave that view before the new one
        // gains it. Focus on no view is View.NO_ID, which no field has.
        val oldId = oldFocus?.id ?: View.NO_ID
        if (ld.value != oldId) {
            ld.value = oldId
        }
        ld.value = newFocus?.id ?: View.NO_ID
    }
}
