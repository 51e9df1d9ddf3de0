/*
 * Label prompts whose actions produce an AddFavoriteResult when adding a favorite.
 */
package com.tellenix.shared.paybill

interface AddFavoriteActions : FavoriteLabelsActions<AddFavoriteResult>
