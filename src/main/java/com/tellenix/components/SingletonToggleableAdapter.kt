/*
 * A single row that appears and disappears with toggler and always binds the same model as its
 * item variable.
 */
package com.tellenix.components

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tellenix.lib.BR

open class SingletonToggleableAdapter(
    layoutId: Int,
    private val model: Any,
    toggler: LiveData<Boolean>,
    lifecycleOwner: LifecycleOwner
) : SingleToggleableAdapter(
    layoutId,
    toggler,
    lifecycleOwner
) {
    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, model)
    }
}
