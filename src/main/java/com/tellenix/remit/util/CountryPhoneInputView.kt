package com.tellenix.remit.util

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.privolor.components.CustomPhoneNumberFormattingTextWatcher
import com.tellenix.lib.R
import com.tellenix.util.Country
import com.tellenix.util.Format
import com.tellenix.util.getFlagDrawable
import com.tellenix.util.isValidMobile

/**
 * A mobile number input: a button showing the country's flag and prefix, which opens the country
 * picker, and the number's field, formatted the country's way as it is typed. Each change hands on
 * the number in international form ("+221771234567") with an error text, empty when the number is
 * a valid mobile of the country.
 */
class CountryPhoneInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface CountryChangedListener {
        fun onCountrySelected(iso2: String)
    }

    interface MobileChangedListener {
        fun onMobileChanged(mobile: String, error: String)
    }

    private val countryButton = AppCompatButton(context).apply {
        isAllCaps = false
        // The on-screen keypad types into the focused field, which must stay the number's.
        isFocusable = false
        setOnClickListener { pickCountry() }
    }
    private val mobileInput = AppCompatEditText(context).apply {
        inputType = InputType.TYPE_CLASS_PHONE
        // The screens that show this view have their own keypad.
        showSoftInputOnFocus = false
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
    private var formattingWatcher: TextWatcher? = null
    private val mobileWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) = handOnMobile()
    }

    /**
     * Setting it, from code or from the picker, tells countryChangedListener.
     */
    var country: Country? = null
        set(value) {
            field = value
            value ?: return
            countryButton.text = value.localPrefix
            countryButton.setCompoundDrawablesWithIntrinsicBounds(value.getFlagDrawable(context), null, null, null)
            mobileInput.hint = value.exampleLocalFormatted
            // The country's formatter runs before mobileWatcher, which then reads the formatted text.
            mobileInput.removeTextChangedListener(formattingWatcher)
            mobileInput.removeTextChangedListener(mobileWatcher)
            formattingWatcher = CustomPhoneNumberFormattingTextWatcher(value).also(mobileInput::addTextChangedListener)
            mobileInput.addTextChangedListener(mobileWatcher)
            // Typing it again formats the number for the new country and hands it on.
            mobileInput.setText(mobileInput.text?.toString())
            countryChangedListener?.onCountrySelected(value.iso2)
        }

    /**
     * Told at once of the country already set, then of every change.
     */
    var countryChangedListener: CountryChangedListener? = null
        set(value) {
            field = value
            country?.let { value?.onCountrySelected(it.iso2) }
        }

    var mobileChangedListener: MobileChangedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(countryButton)
        addView(mobileInput)
    }

    /** Keeps the system keyboard away: the screen's keypad types into the number. */
    fun hideSoftKeyboard() {
        mobileInput.requestFocus()
        context.getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(windowToken, 0)
    }

    private fun pickCountry() {
        CountryPickerDialog.buildCountryPickerDialog(context, Country.ACTIVE, country?.iso2 ?: "", true) { _, which ->
            country = Country.ACTIVE[which]
        }.show()
    }

    private fun handOnMobile() {
        val country = country ?: return
        val typed = mobileInput.text?.toString() ?: ""
        // libphonenumber drops a national prefix; a number it does not know is taken as typed.
        val international = Format.parseValidMobile(typed, country.iso2)?.let(Format::asNormalized)
            ?: when {
                typed.isBlank() -> ""
                typed.trimStart().startsWith("+") -> "+" + typed.filter { it.isDigit() }
                else -> country.localPrefix + typed.filter { it.isDigit() }
            }
        val error = if (country.isValidMobile(international)) "" else context.getString(R.string.country_phone_input_invalid_mobile)
        mobileChangedListener?.onMobileChanged(international, error)
    }
}
