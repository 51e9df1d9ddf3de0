/*
 * Supplies an AddFavoriteActions that delegates its label actions to noopFavoriteLabelsActions.
 */
package com.tellenix.shared.paybill

val noopAddFavoriteActions: AddFavoriteActions = object :
    AddFavoriteActions,
    FavoriteLabelsActions<AddFavoriteResult> by noopFavoriteLabelsActions() {}
