/*
 * Holds one selectable favourite entry with an id, a name and an optional value.
 */
package com.tellenix.shared.paybill

data class FavoriteItemModel(val id: String,
                             val name: String,
                             val value: String?,
                             val selected: Boolean)
