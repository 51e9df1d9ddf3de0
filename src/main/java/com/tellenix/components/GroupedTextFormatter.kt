package com.tellenix.components

/**
 * Splits the text into groups of [groupSize] characters joined by [separator]: with 4 and " ",
 * "1234567890" shows as "1234 5678 90". Cleaning removes the separators again.
 */
internal class GroupedTextFormatter(private val groupSize: Int, private val separator: String) : BillFieldTextFormatter {
    override fun format(text: String): String = clean(text).chunked(groupSize).joinToString(separator)

    override fun clean(text: String): String = text.replace(separator, "")

    override fun formatWithCursor(text: String, cursor: Int): Pair<String, Int> =
        formatTrackingCursorMovement(text, cursor, ::format)
}
