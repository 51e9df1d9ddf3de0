/*
 * Filters and formats phone-number input for one country while the user types. onTextChanged marks
 * an edit as invalid if it adds characters past the digit limit or contains anything other than
 * digits, whitespace or '+'. afterTextChanged then either restores the last accepted text or
 * reformats the text through PhoneNumberRenderer. It saves the result, publishes it together with
 * its normalized form as LiveData, and places the cursor. The mSelfChange flag must wrap every
 * edit the watcher makes itself, so that the callbacks triggered by those edits are ignored.
 */
package com.privolor.components

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellenix.util.Country
import com.tellenix.util.Format
import com.tellenix.util.fromIso2
import com.tellenix.util.nationalPrefix
import java.util.Locale

class CustomPhoneNumberFormattingTextWatcher(private val country: Country) : TextWatcher {
    private val countryIso3166 = country.iso2.uppercase(Locale.ROOT)
    private val maxDigits = country.mobileNumberMaxLength
    private val mRenderer = PhoneNumberRenderer(country)
    /**
     * True only while this watcher is editing the text itself.
     */
    private var mSelfChange = false
    private var mLastValidText = ""
    /**
     * Set by onTextChanged and consumed and reset by the next afterTextChanged.
     */
    private var mChangeIsValid = true

    private val _mobile = MutableLiveData("")
    val mobile: LiveData<String> = _mobile
    private val _mobileAsE164 = MutableLiveData<String?>(null)
    val mobileAsE164: LiveData<String?> = _mobileAsE164

    /**
     * Throws a NullPointerException if the ISO code maps to no country.
     */
    constructor(iso2: String) : this(Country.fromIso2(iso2)!!)

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        if (mSelfChange) {
            return
        }
        // A net insertion (count > before) is rejected when the stored text already holds the
        // maximum number of digits; deletions still pass.
        if (count - before > 0 && maxLengthReached()) {
            mChangeIsValid = false
        }
        // Only the newly inserted range, from start to start + count, is checked.
        if (count > 0 && !isValidCharSequence(s, start, count)) {
            mChangeIsValid = false
        }
    }

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        if (mSelfChange) {
            // Our own reformatting or restoring triggered a call to this method,
            // ignore this notification.
            return
        }
        // The stored text is put back, and the flag is reset so the next edit is judged on its
        // own.
        if (!mChangeIsValid) {
            // Change is not valid, keep old version.
            restoreLastValidText(s)
            mChangeIsValid = true
            return
        }

        //handle formatting
        val (str, selection) = PhoneNumberRendererForTextWatcher.format(
            mRenderer,
            s,
            Selection.getSelectionEnd(s)
        )

        // This is set before replace, so the callbacks replace triggers return early.
        mSelfChange = true
        mLastValidText = str
        // This publishes the formatted text even when it matches the current text.
        storeAndPublishParsedPhoneNumber()

        if (s.toString() != str) {
            // Cursor handling is needed here because replace leaves the cursor at the end of the
            // text.
            s.replace(0, s.length, str, 0, str.length)
            // Replace automatically puts the cursor at the end i.e str.length
            // so we need to override
        }
        // need to check again since we've possibly modified the string
        if (str == s.toString()) {
            // The selection index comes from the formatter and matches the formatted string, so it
            // is applied only when the text equals that string.
            Selection.setSelection(s, selection)
        }
        mSelfChange = false
    }

    private fun restoreLastValidText(editable: Editable) {
        mSelfChange = true
        editable.replace(0, editable.length, mLastValidText, 0, mLastValidText.length)
        mSelfChange = false
    }

    private fun storeAndPublishParsedPhoneNumber() {
        // If the text does not parse as a valid mobile number for this country, the normalized
        // value is published as null.
        val mobile = Format.parseValidSameCountryMobile(mLastValidText, countryIso3166)
        val mobileAsE164 = if (mobile == null) null else Format.asNormalized(mobile)
        // postValue delivers on the main thread, so observers may see the values after this call
        // returns.
        _mobile.postValue(mLastValidText)
        _mobileAsE164.postValue(mobileAsE164)
    }

    private fun isValidCharSequence(
        sequence: CharSequence,
        start: Int,
        count: Int,
    ): Boolean {
        if (count == 0) {
            return Character.isDigit(sequence[0])
        }
        val end = start + count
        for (i in start until end) {
            val c = sequence[i]

            // Allow digits, whitespace and +
            // Disallow everything else
            if (!Character.isDigit(c) && !c.isWhitespace() && c != '+') {
                return false
            }
        }
        return true
    }

    /**
     * The count uses the last accepted text, not the incoming text. For example, if the national
     * prefix were "0", the text "0 77 123 45 67" would count 9 digits.
     */
    private fun maxLengthReached(): Boolean {
        // only count digits
        val builder = StringBuilder()
        for (c in mLastValidText) {
            if (Character.isDigit(c)) {
                builder.append(c)
            }
        }
        var nationalNumber = builder.toString()

        // remove the national prefix from the number for counting purposes
        val natlPrefix = country.nationalPrefix
        // The prefix is stripped only when the digit string starts with it, so the prefix does not
        // count toward maxDigits.
        if (natlPrefix != null && nationalNumber.startsWith(natlPrefix)) {
            nationalNumber = nationalNumber.substring(natlPrefix.length)
        }

        return nationalNumber.length >= maxDigits
    }
}
