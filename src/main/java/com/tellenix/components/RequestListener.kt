/*
 * Receives a requested text edit as a replacement of a range.
 */
package com.tellenix.components

interface RequestListener {
    fun requestEdit(newTest: String, oldText: String, start: Int, end: Int)
}
