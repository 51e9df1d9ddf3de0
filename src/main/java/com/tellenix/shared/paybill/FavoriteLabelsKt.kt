/*
 * Favorite-label helpers: a negated blank check and a do-nothing actions implementation.
 */
package com.tellenix.shared.paybill

import android.view.View
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions

internal fun CharSequence?.isNotNullOrBlank() = !isNullOrBlank()

fun <T> noopFavoriteLabelsActions(): FavoriteLabelsActions<T> = object : FavoriteLabelsActions<T>, Actions<T> by noopActions() {
    override suspend fun showLabelSelectionMenu(anchor: View, labels: List<String>) = null

    // A null button makes FavoriteLabels treat the dialog as cancelled.
    override suspend fun showCustomLabelDialog() = null to ""
}
