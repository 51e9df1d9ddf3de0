/*
 * Resolves a color resource id to its color value through the app-wide context.
 */
package com.tellenix.util

import androidx.core.content.ContextCompat

fun getColorFromResourceId(id: Int) = ContextCompat.getColor(WaveApp.instance()!!, id)
