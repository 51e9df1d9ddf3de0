package com.tellenix.backend

import android.os.Looper
import androidx.lifecycle.MutableLiveData

internal class UpdateLoading(private val loading: MutableLiveData<Boolean>) : (Boolean?) -> Unit {
    // setValue is only allowed on the main thread, other threads have to post
    override fun invoke(loading: Boolean?) {
        // Updates made on the main thread apply synchronously. postValue from other threads
        // applies them later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.loading.value = loading
        } else {
            this.loading.postValue(loading)
        }
    }
}
