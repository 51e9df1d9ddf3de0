/*
 * A formatter formats text, cleans it, and formats while returning a moved cursor.
 */
package com.tellenix.components

internal interface BillFieldTextFormatter {
    fun format(text: String): String
    fun clean(text: String): String
    fun formatWithCursor(text: String, cursor: Int): Pair<String, Int>
}
