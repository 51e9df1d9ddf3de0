/*
 * Drives a formatted text input for a bill field. Each user edit goes through requestEditAmount,
 * which reformats the text, moves the cursor and writes the cleaned text into the shared value
 * LiveData. Validation errors come from that value and are shown only after the field was touched,
 * when the error itself asks for it, or when display is forced.
 */
package com.tellenix.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.components.BillFieldTextFormatter
import com.tellenix.components.createFormatter
import com.tellenix.lib.R
import com.tellenix.shared.paybill.androidInputType
import com.tellenix.shared.paybill.getValidationError
import com.tellenix.util.everTouched
import com.tellenix.util.liveVal
import com.tellenix.util.liveVar
import com.tellenix.util.tuple

class BillPayTextFieldViewModel(
    parent: ViewModel,
    field: BillFieldsFragment.AsTextField,
    private val value: MutableLiveData<String>,
    focusTracker: LiveData<Int>
) : BillPayFieldViewModel<BillFieldsFragment.AsTextField>(parent, R.layout.personal_bill_text_field, field) {

    private val formatter: BillFieldTextFormatter = createFormatter(field.formatter)
    val displayVal: MutableLiveData<String> = liveVar(formatter.format(value.value ?: ""))
    /**
     * The cursor starts at the end of the initial formatted text.
     */
    val selection: MutableLiveData<Int> = liveVar(displayVal.value?.length ?: 0)

    /**
     * Null means valid; otherwise the pair is a message plus a flag that, when true, shows the
     * error even before the field is touched.
     */
    private val error: LiveData<Pair<String, Boolean>?> = value.map { value -> field.getValidationError(value) }
    private val valueTouched = everTouched(focusTracker, value, viewId)
    val displayError: LiveData<String?> = tuple(valueTouched, error, forceErrorDisplay)
        .map { (valueTouched, error, forceDisplay) ->
            error?.first.takeIf { valueTouched || error?.second == true || forceDisplay == true }
        }
    val inputType: LiveData<Int> = liveVal(field.androidInputType())

    override val isValid: LiveData<Boolean> = error.map { it == null }

    override val displayValue: String
        get() = displayVal.value ?: ""

    override val name: String
        get() = this.field.name

    override val displayName: String
        get() = this.field.displayName

    fun requestEditAmount(newText: String, oldText: String, startPosition: Int, endPosition: Int) {
        // Rebuilds the full text by replacing the edited range; for example, old "1234" with range
        // 1..3 replaced by "9" gives "194" and a cursor at 2.
        val entireString = oldText.replaceRange(startPosition, endPosition, newText)
        val cursorPosition = startPosition + newText.length
        val (formatted, newCursorPosition) = formatter.formatWithCursor(entireString, cursorPosition)

        displayVal.value = formatted
        selection.value = newCursorPosition
        // The stored value is the formatter's cleaned form, not the display text, so validation
        // sees unformatted input.
        value.value = formatter.clean(formatted)
    }
}
