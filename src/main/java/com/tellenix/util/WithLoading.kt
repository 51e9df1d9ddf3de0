package com.tellenix.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Sets [loading] to true while [block] runs, then back to the value it had before, so that nested
 * calls keep it true until the outermost one ends. Off the main thread the values are posted.
 */
inline fun <T> withLoading(loading: MutableLiveData<Boolean>, block: () -> T): T {
    val setLoading = { value: Boolean? ->
        if (Looper.myLooper() == Looper.getMainLooper()) loading.value = value else loading.postValue(value)
    }
    val previous = loading.value
    setLoading(true)
    try {
        return block()
    } finally {
        setLoading(previous)
    }
}
