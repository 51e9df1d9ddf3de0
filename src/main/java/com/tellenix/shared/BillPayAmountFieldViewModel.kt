/*
 * Backs the amount field of the bill pay dialog. data holds the typed amount as a string; amount
 * parses it, and error checks it against requireAmount and the field's minimum and maximum.
 * displayError shows that error only once touched is true or forceErrorDisplay is true, while
 * isValid follows error directly, so validity is known before anything is shown.
 */
package com.tellenix.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.backend.fragment.BillPayAmountFieldFragment
import com.tellenix.lib.R
import com.tellenix.models.CurrencyAmount
import com.tellenix.util.WaveApp
import com.tellenix.util.everTouched
import com.tellenix.util.formatWithSmallerSuffix
import com.tellenix.util.liveVar
import com.tellenix.util.tuple
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The amount to pay. [data] holds the amount as plain digits (the value sent to the backend); the
 * field checks it against the minimum and maximum the bill type sets.
 */
class BillPayAmountFieldViewModel(
    billPayDialogModel: ViewModel,
    field: BillFieldsFragment.AsAmountField,
    private val data: MutableLiveData<String>,
    fields: LiveData<BillPayAmountFieldFragment>,
    focusTracker: LiveData<Int>,
    private val requireAmount: Boolean,
) : BillPayFieldViewModel<BillFieldsFragment.AsAmountField>(billPayDialogModel, R.layout.personal_bill_amount_field, field) {

    /**
     * The amount's currency comes from the minimum, else the maximum, else the app country's send
     * currency.
     */
    private val currency = field.minimum?.currency ?: field.maximum?.currency
        ?: WaveApp.instance()!!.country.sendCurrency

    /** The amount as typed. */
    val amountText: LiveData<String> = data

    /**
     * Null when the text is not a number, e.g. "" or "1.2.3"; editAmount keeps such text because
     * it filters characters, not format.
     */
    val amount: LiveData<CurrencyAmount?> = data.map { parse(it) }

    private val error: LiveData<String?> = amount.map { validationError(it) }

    private val touched = everTouched(focusTracker, data, viewId)

    /**
     * Shown once the field was left after an edit, or when display is forced.
     */
    val displayError: LiveData<String?> = tuple(touched, error, forceErrorDisplay).map { (touched, error, force) ->
        error.takeIf { touched || force == true }
    }

    override val isValid: LiveData<Boolean> = error.map { it == null }

    override val name: String
        get() = this.field.name

    override val displayName: String
        get() = this.field.displayName

    override val displayValue: String
        get() = parse(data.value)?.formatWithSmallerSuffix()?.toString() ?: ""

    fun editAmount(text: String) {
        // For example, "1,500.50 CFA" becomes "1500.50"; a minus sign is dropped too.
        data.value = text.filter { it.isDigit() || it == '.' }
    }

    /**
     * Bill types that need whole amounts get the typed amount rounded before it is sent.
     */
    override fun makeValid() {
        if (field.requiresRounding == true) {
            // For example, "1500.5" becomes "1501" with HALF_UP; text that does not parse is left
            // alone.
            parse(data.value)?.let { data.value = it.quantize(RoundingMode.HALF_UP).scalar.toPlainString() }
        }
    }

    private fun parse(text: String?): CurrencyAmount? =
        text?.toBigDecimalOrNull()?.let { CurrencyAmount(currency, it) }

    private fun validationError(amount: CurrencyAmount?): String? {
        val minimum = field.minimum
        val maximum = field.maximum
        return when {
            // A zero or unparsable amount counts as missing, which is an error only when
            // requireAmount is set.
            amount == null || amount.scalar.signum() == 0 ->
                if (requireAmount) WaveApp.trans(R.string.error_bill_field_required, field.displayName) else null
            // A negative amount gives the required message whether or not requireAmount is set.
            amount.scalar < BigDecimal.ZERO -> WaveApp.trans(R.string.error_bill_field_required, field.displayName)
            // Checks run in order, so with a minimum of 500 an amount of 200 gets the too-small
            // message and never reaches the maximum check.
            minimum != null && amount < minimum ->
                WaveApp.trans(R.string.error_bill_amount_too_small, minimum.formatWithSmallerSuffix().toString())
            maximum != null && amount > maximum ->
                WaveApp.trans(R.string.error_bill_amount_too_large, maximum.formatWithSmallerSuffix().toString())
            else -> null
        }
    }
}
