package com.tellenix.shared.paybill

interface SelectFavoriteActions :
    ReturnResultActions<SelectFavoriteResult>,
    FavoriteLabelsActions<SelectFavoriteResult> {
    fun undoSwipe(position: Int)
}

/**
 * Every action here does nothing, including undoSwipe.
 */
val noopSelectFavoriteActions = object :
    SelectFavoriteActions,
    FavoriteLabelsActions<SelectFavoriteResult> by noopFavoriteLabelsActions() {
    override fun undoSwipe(position: Int) {}
}
