/*
 * Base adapter that shows zero or one row of a fixed layout, depending on a LiveData<Boolean>. The
 * observer keeps the last value in active and notifies RecyclerView only when it changes, by
 * inserting or removing position 0. getItemCount reads the same flag, so the count and the
 * notifications stay in step. Subclasses supply onBindViewHolder.
 */
package com.tellenix.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

abstract class SingleToggleableAdapter(
    private val layoutId: Int,
    private val model: LiveData<Boolean>,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<DataBindingViewHolder>() {

    private val observer = Observer<Boolean> {
        // Skips repeated values, because a second insert for true-then-true would not match a
        // count of 1.
        if (active == it) return@Observer
        active = it
        if (active) notifyItemInserted(0)
        else notifyItemRemoved(0)
    }
    /**
     * Starts false, so the list stays empty until true arrives; it is set before init registers
     * the observer.
     */
    private var active = false

    init {
        model.observe(lifecycleOwner, observer)
    }

    override fun getItemViewType(position: Int): Int = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        binding.lifecycleOwner = lifecycleOwner
        return DataBindingViewHolder(binding)
    }

    override fun getItemCount(): Int = if (active) 1 else 0
}
