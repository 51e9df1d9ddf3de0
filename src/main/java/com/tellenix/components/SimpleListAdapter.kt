/*
 * Displays a LiveData list of items in a RecyclerView, each row inflated from the layout its item
 * carries and bound through data binding. The list is observed in init for the owner's lifecycle,
 * and every emission goes to submitList, which diffs it against the shown list using itemDiffer.
 * getItemViewType returns the item's layout id, so onCreateViewHolder gets that id as viewType and
 * inflates it directly.
 */
package com.tellenix.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import com.tellenix.lib.BR

open class SimpleListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val list: LiveData<List<Item>>,
    private val vm: Any? = null
) : ListAdapter<Item, DataBindingViewHolder>(itemDiffer) {

    private val observer = Observer<List<Item>> { submitList(it) }

    init {
        list.observe(lifecycleOwner, observer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        // Gives the row's bindings a lifecycle, so LiveData used in the layout updates the row.
        binding.lifecycleOwner = lifecycleOwner
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.setVariable(BR.item, item.model)
        // vm may be null; every row gets the same viewmodel value.
        holder.binding.setVariable(BR.viewmodel, vm)
        // Applies the new variables at once, so a recycled row does not briefly show the previous
        // item's data.
        holder.binding.executePendingBindings()
    }

    override fun getItemViewType(position: Int): Int = getItem(position).layout
}
