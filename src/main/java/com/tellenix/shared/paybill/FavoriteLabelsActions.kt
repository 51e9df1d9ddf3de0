/*
 * UI contract: the custom-label dialog yields the pressed button and text, and the label menu
 * yields the choice or null.
 */
package com.tellenix.shared.paybill

import android.view.View
import com.tellenix.actions.Actions

interface FavoriteLabelsActions<T> : Actions<T> {
    suspend fun showCustomLabelDialog(): Pair<Int?, String>
    suspend fun showLabelSelectionMenu(anchor: View, labels: List<String>): String?
}
