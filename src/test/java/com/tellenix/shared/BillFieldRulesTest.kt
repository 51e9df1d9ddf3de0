/*
 * Checks the field rules of bill payment: textFieldValidationError gives null for valid text or a
 * message with a flag, and BillPayAmountFieldViewModel keeps an amount between the field's bounds
 * and, on makeValid, writes the rounded amount back into the field's data.
 */
package com.tellenix.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.backend.type.Currency
import com.tellenix.models.CurrencyAmount
import com.tellenix.shared.paybill.textFieldValidationError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The rules a bill's fields are checked by before it can be paid. */
@RunWith(RobolectricTestRunner::class)
class BillFieldRulesTest {

    @Test
    fun textFieldsKeepTheirLengths() {
        assertNull(textFieldValidationError("1234", "Meter", 1, 10))
        // In each case here the flag is true only when the text is longer than allowed; empty or
        // short text gives false.
        assertEquals("Meter is required" to false, textFieldValidationError("", "Meter", 1, 10))
        assertEquals("Meter must be exactly 4 characters" to true, textFieldValidationError("123456", "Meter", 4, 4))
        assertEquals("Meter must be exactly 4 characters" to false, textFieldValidationError("12", "Meter", 4, 4))
        assertEquals("Meter must be at least 3 characters" to false, textFieldValidationError("12", "Meter", 3, null))
        assertEquals("Meter must be at most 4 characters" to true, textFieldValidationError("12345", "Meter", null, 4))
    }

    @Test
    fun amountsStayWithinTheBillTypesBoundsAndAreRoundedWhenItAsks() {
        fun cfa(amount: Int) = CurrencyAmount(Currency.CFA, BigDecimal(amount))
        // The field allows 100 to 1000 CFA.
        val field = BillFieldsFragment.AsAmountField(
            "AmountField", "amount", "Amount", null, false, false, false, null, cfa(100), cfa(1000), true,
        )
        val data = MutableLiveData("")
        val model = BillPayAmountFieldViewModel(object : ViewModel() {}, field, data, MutableLiveData(), MutableLiveData(0), true)
        // Errors are shown at once, and the observer keeps displayError active so its value
        // follows each edit.
        model.forceErrorDisplay.value = true
        model.displayError.observeForever {}
        fun errorFor(text: String): String? = model.editAmount(text).let { model.displayError.value }

        assertEquals("Amount is required", errorFor(""))
        assertEquals("The amount must be at least 100F", errorFor("99"))
        assertEquals("The amount must be at most 1.000F", errorFor("1001"))
        // 150.6 is within bounds, so no error, yet makeValid still turns it into the whole 151.
        assertNull(errorFor("150.6"))
        model.makeValid()
        assertEquals("151", data.value)
    }
}
