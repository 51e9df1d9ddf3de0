/*
 * A paged RecyclerView adapter in which each Item supplies its own layout id as its view type and
 * its model as a data-binding variable. The adapter observes the paged list for the owner's
 * lifecycle and submits each new list. View holders are inflated from that layout, tied to the
 * owner, and bound to the item and the optional view model.
 */
package com.tellenix.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import com.tellenix.lib.BR

class SimpleAdapter(
    private val lifecycleOwner: LifecycleOwner, pagedList : LiveData<PagedList<Item>>,
    private val listUpdated: MutableLiveData<Boolean>? = null,
    private val vm : ViewModel? = null
) : PagedListAdapter<Item, DataBindingViewHolder>(itemDiffer) {
    private val observer = Observer<PagedList<Item>> { submitList(it) }
    init { pagedList.observe(lifecycleOwner, observer) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false)
        binding.lifecycleOwner = lifecycleOwner
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        // Posted on every bind, even for positions whose item is not yet loaded and so return
        // early.
        listUpdated?.postValue(true)
        val item = getItem(position) ?: return
        holder.binding.setVariable(BR.item, item.model)
        holder.binding.setVariable(BR.viewmodel, vm)
        holder.binding.executePendingBindings()
    }

    /**
     * The layout id doubles as the view type, which onCreateViewHolder inflates directly. This
     * needs a loaded item at the position, since a null item throws here.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)!!.layout
}
