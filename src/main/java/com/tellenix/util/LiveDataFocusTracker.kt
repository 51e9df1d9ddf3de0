package com.tellenix.util

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData

class LiveDataFocusTracker(private val ld: MutableLiveData<Int>)
    : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Emits the old view's id first, so observers see focus leave that view before the new one
        // gains it.
        if (ld.value != oldFocus?.id) {
            ld.value = oldFocus?.id
        }
        ld.value = newFocus?.id
    }
}
