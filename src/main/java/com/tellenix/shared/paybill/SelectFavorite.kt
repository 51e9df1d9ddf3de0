/*
 * Defines the actions for choosing a favorite, adding undoSwipe to result and label actions, plus
 * a default whose undoSwipe does nothing.
 */
package com.tellenix.shared.paybill

interface SelectFavoriteActions :
    ReturnResultActions<SelectFavoriteResult>,
    FavoriteLabelsActions<SelectFavoriteResult> {
    fun undoSwipe(position: Int)
}

val noopSelectFavoriteActions: SelectFavoriteActions = object :
    SelectFavoriteActions,
    FavoriteLabelsActions<SelectFavoriteResult> by noopFavoriteLabelsActions() {
    override fun undoSwipe(position: Int) {}
}
