/*
 * Adapter that always holds exactly one row: the given layout, inflated with data binding and with
 * model bound as its item variable.
 */
package com.tellenix.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.lib.BR

open class SingletonAdapter(
    private val layoutId: Int,
    private val model: Any,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<DataBindingViewHolder>() {

    /**
     * The layout id doubles as the view type, so onCreateViewHolder receives it as viewType and
     * inflates it.
     */
    override fun getItemViewType(position: Int): Int = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        // Lets LiveData expressions in the layout update while the owner is active.
        binding.lifecycleOwner = lifecycleOwner
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, model)
    }

    /**
     * The count never changes, so no change notifications are ever sent.
     */
    override fun getItemCount(): Int = 1
}
