package com.tellenix.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tellenix.models.CurrencyAmount

/**
 * Shows an amount formatted for its currency, a CFA suffix in smaller type; nothing for null.
 */
class CurrencyAmountView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setCurrencyAmount(amount: CurrencyAmount?) {
        text = amount?.formatWithSmallerSuffix() ?: ""
    }
}
