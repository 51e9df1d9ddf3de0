/*
 * Passes text through untouched: format and clean return it as is, and the cursor keeps its
 * position.
 */
package com.tellenix.components

/**
 * Leaves the text as typed.
 */
internal class NoOpTextFormatter : BillFieldTextFormatter {
    override fun format(text: String): String = text
    override fun clean(text: String): String = text
    override fun formatWithCursor(text: String, cursor: Int): Pair<String, Int> = text to cursor
}
