package com.tellenix.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProposedBillField(
    val name: String,
    val displayName: String,
    val value: String,
    private val _displayValue: String? = null,
) : Parcelable {

    /**
     * Falls back to the raw value when no display value was given.
     */
    val displayValue: String
        get() = _displayValue ?: value

    fun getDisplayNameLayoutWeight(): Float {
        return displayName.magicLayoutWeightHeuristic()
    }

    fun getDisplayValueLayoutWeight(): Float {
        return displayValue.magicLayoutWeightHeuristic()
    }

    /**
     * Length counts four times as much as the longest word. For example, "ab cde" has length 6 and
     * longest word 3, giving 4*6+3 = 27.
     */
    private fun String.magicLayoutWeightHeuristic(): Float {
        // long words are bad; we want full words not chopped-in-half words
        val maxWordLength = split(" ").map { it.length }.maxOrNull() ?: 1
        // total string length is also an indicator of how much weight we should give it
        return (4 * this.length + 1 * maxWordLength).toFloat()
    }
}
