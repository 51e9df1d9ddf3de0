package com.tellenix.shared.paybill

interface SelectFavoriteActions : FavoriteLabelsActions<SelectFavoriteResult> {
    /**
     * Reverts the swipe on the item at this list position.
     */
    fun undoSwipe(position: Int)
}
