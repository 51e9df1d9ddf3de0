package com.tellenix.components

import androidx.recyclerview.widget.DiffUtil

/**
 * One row of a list: [id] keys it, [layout] is the layout inflated for it (and its view type), and
 * [model] is bound to the layout's item variable.
 */
data class Item(val id: String, val layout: Int, val model: Any)

/**
 * Rows with the same id and layout are the same row; its contents changed when the model differs.
 */
val itemDiffer = object : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem.id == newItem.id && oldItem.layout == newItem.layout

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem.model == newItem.model
}
