package com.tellenix.components

import android.view.View
import androidx.lifecycle.LiveData
import com.tellenix.backend.LoadingState

/**
 * The model of the item_loading row: the loading state, the text shown when loading failed, and
 * the click handler of its retry button.
 */
class LoadingViewModel(
    val state: LiveData<LoadingState>,
    val errorText: LiveData<String>,
    val onRetry: LiveData<View.OnClickListener>
)
