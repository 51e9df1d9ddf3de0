/*
 * Presents several RecyclerView adapters as one list, laid end to end in array order. A position
 * is mapped to a child and a position inside it by walking the children's counts. Each child's
 * change events are re-sent with the rows of earlier children added. View types pass through
 * unchanged, and a map from view type to the child that first reported it sends holder creation to
 * the right child.
 */
package com.tellenix.components

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the rows of several adapters one after the other. Each child keeps its own view types (the
 * children here use layout ids), so a view type always leads back to the child that made it, and a
 * child's change notifications are passed on shifted by the rows of the children before it.
 */
@Suppress("UNCHECKED_CAST")
class CompoundRecyclerViewAdapter(
    adapters: Array<out RecyclerView.Adapter<*>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(first: RecyclerView.Adapter<*>, vararg rest: RecyclerView.Adapter<*>) : this(arrayOf(first, *rest))

    /**
     * The unchecked cast lets children receive the ViewHolder instances this adapter creates and
     * binds on their behalf.
     */
    private val adapters = adapters.map { it as RecyclerView.Adapter<RecyclerView.ViewHolder> }
    /**
     * Filled by getItemViewType, so onCreateViewHolder's getValue throws for a view type not yet
     * seen. If two children report the same view type, the first to report it creates holders for
     * both.
     */
    private val adapterOfViewType = HashMap<Int, RecyclerView.Adapter<RecyclerView.ViewHolder>>()

    init {
        for (adapter in this.adapters) {
            adapter.registerAdapterDataObserver(ForwardingObserver(adapter))
        }
    }

    override fun getItemCount(): Int = adapters.sumOf { it.itemCount }

    override fun getItemViewType(position: Int): Int {
        val (adapter, local) = locate(position)
        val viewType = adapter.getItemViewType(local)
        adapterOfViewType.getOrPut(viewType) { adapter }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapterOfViewType.getValue(viewType).onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (adapter, local) = locate(position)
        adapter.onBindViewHolder(holder, local)
    }

    /**
     * With children holding 2 and 3 rows, position 3 skips the first child (local becomes 1) and
     * lands in the second child at 1. Position 5 or more throws.
     */
    private fun locate(position: Int): Pair<RecyclerView.Adapter<RecyclerView.ViewHolder>, Int> {
        var local = position
        for (adapter in adapters) {
            val count = adapter.itemCount
            if (local < count) return adapter to local
            local -= count
        }
        throw IndexOutOfBoundsException("Position $position of $itemCount")
    }

    /**
     * Children are compared by identity and only those before the child are counted, so the
     * child's own new size does not shift its offset.
     */
    private fun offsetOf(child: RecyclerView.Adapter<*>): Int =
        adapters.takeWhile { it !== child }.sumOf { it.itemCount }

    private inner class ForwardingObserver(private val child: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
        /**
         * A child-wide change invalidates the whole combined list, since the child's row count may
         * have changed.
         */
        override fun onChanged() = notifyDataSetChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(offsetOf(child) + positionStart, itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(offsetOf(child) + positionStart, itemCount, payload)

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(offsetOf(child) + positionStart, itemCount)

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(offsetOf(child) + positionStart, itemCount)

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // RecyclerView moves one row at a time.
            val offset = offsetOf(child)
            notifyItemMoved(offset + fromPosition, offset + toPosition)
        }
    }
}
