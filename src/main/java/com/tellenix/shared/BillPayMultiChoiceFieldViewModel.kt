package com.tellenix.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.lib.R

/**
 * A field whose value is one of the bill type's choices; [data] holds the chosen choice's value.
 */
class BillPayMultiChoiceFieldViewModel(
    parent: ViewModel,
    field: BillFieldsFragment.AsMultiChoiceField,
    private val data: MutableLiveData<String>,
    private val focusTracker: MutableLiveData<Int>,
) : BillPayFieldViewModel<BillFieldsFragment.AsMultiChoiceField>(parent, R.layout.personal_bill_multi_choice_field, field) {

    /** The choices' display names, in the order the backend gives them. */
    val choiceNames: List<String> = field.choices.map { it.displayName }

    /** Position of the chosen value in [choiceNames], or -1 while nothing is chosen. */
    val selectedPosition: LiveData<Int> = data.map { value -> field.choices.indexOfFirst { it.value == value } }

    override val isValid: LiveData<Boolean> = selectedPosition.map { it >= 0 }

    override val name: String
        get() = this.field.name

    override val displayName: String
        get() = this.field.displayName

    override val displayValue: String
        get() = this.field.choices.firstOrNull { it.value == data.value }?.displayName ?: ""

    fun choose(position: Int) {
        field.choices.getOrNull(position)?.let { data.value = it.value }
        focusTracker.value = viewId
    }
}
