package com.tellenix.components

import com.tellenix.backend.fragment.BillFieldsFragment

/**
 * A null formatter, or one without a grouped variant, falls back to NoOpTextFormatter.
 */
internal fun createFormatter(formatter: BillFieldsFragment.Formatter?): BillFieldTextFormatter = when (formatter) {
    null -> NoOpTextFormatter()
    else -> formatter.asTextFieldGroupedFormatter?.let {
        GroupedTextFormatter(it.groupSize, it.separator)
    } ?: NoOpTextFormatter()
}

// Moves the cursor by however much the transform changes the length of the text before it.
internal fun formatTrackingCursorMovement(
        text: String,
        cursor: Int,
        transform: (String) -> String
): Pair<String, Int> {
    // cursor must lie within 0..text.length, or substring throws.
    val head = text.substring(0, cursor)
    val diff = transform(head).length - head.length
    val newText = transform(text)
    val newCursor = minOf(cursor + diff, newText.length)
    return newText to newCursor
}
