package com.tellenix.components

/**
 * Clamps both bounds to the string, but a start past the clamped end still throws.
 */
internal fun String.robustSubstring(startIndex: Int, endIndex: Int): String =
        substring(Math.max(startIndex, 0), Math.min(endIndex, length))

internal fun String.countInstances(c: Char): Int =
        filter { it == c }.length
