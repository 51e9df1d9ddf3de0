/*
 * Base for the sub-view-model of one bill-payment form field: subclasses give the names, display
 * value and validity stream, while this class holds the layout, the backend field, a generated
 * view id and a flag that forces error display.
 */
package com.tellenix.shared

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SubViewModel
import androidx.lifecycle.ViewModel
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.util.liveVar

abstract class BillPayFieldViewModel<T : BillFieldsFragment.BillFieldsFragmentBillField>(
        parent: ViewModel,
        @LayoutRes val layoutId: Int,
        val field: T
) : SubViewModel(parent) {
    abstract val displayName: String
    abstract val name: String
    abstract val displayValue: String

    abstract val isValid: LiveData<Boolean>
    open fun makeValid() {}

    /**
     * Generated once per instance, so each field gets its own view id, which the text field also
     * uses to track focus.
     */
    val viewId = View.generateViewId()

    val forceErrorDisplay: MutableLiveData<Boolean> = liveVar(false)
}
