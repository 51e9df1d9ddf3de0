/*
 * View model for a bill text field that is prefilled from a saved favorite. On construction it
 * writes the favorite's value for the matching field into the form's LiveData and reports itself
 * valid. displayValue formats that value, optionally prefixed with the favorite's name, and
 * selectFavorite forwards taps to the callback.
 */
package com.tellenix.shared

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tellenix.backend.fragment.BillFavoriteFragment
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.components.createFormatter
import com.tellenix.lib.R
import com.tellenix.util.liveVal

class BillPayFavoriteTextFieldViewModel(
    parent: ViewModel,
    field: BillFieldsFragment.AsTextField,
    formFieldValue: MutableLiveData<String>,
    private val favorite: BillFavoriteFragment,
    private val shouldDisplayName: Boolean,
    private val onSelectFavorite: () -> Unit
) : BillPayFieldViewModel<BillFieldsFragment.AsTextField>(parent, R.layout.personal_bill_favorite_text_field, field) {

    private val formatter = createFormatter(field.formatter)
    /**
     * first throws NoSuchElementException if the favorite has no field with this field's name, so
     * construction fails then; the matched value itself may be null.
     */
    private val favoriteValue = favorite.fields.first { it.name == field.name }.value
    override val isValid: LiveData<Boolean>

    init {
        // Putting the favorite's value into the form field means the form carries it without
        // typing; isValid is a constant true and does no check.
        formFieldValue.value = favoriteValue
        isValid = liveVal(true)
    }

    override val displayValue: String
        get() {
            // A null value is formatted as an empty string; with shouldDisplayName the result is
            // the favorite's name, three spaces, then the formatted value.
            val fieldValue = favoriteValue ?: ""
            val formatted = formatter.format(fieldValue)
            return if (shouldDisplayName) {
                "${favorite.name}   $formatted"
            } else formatted
        }
    override val name: String
        get() = this.field.name
    override val displayName: String
        get() = this.field.displayName

    fun selectFavorite(view: View) {
        onSelectFavorite()
    }
}
