/*
 * Builds one-row adapters: an empty placeholder row bound to a plain object, and a loading row
 * bound to a LoadingViewModel.
 */
@file:JvmName("SimpleRecyclerViewKt")

package com.tellenix.components

import androidx.lifecycle.LifecycleOwner
import com.tellenix.lib.R

fun dummyAdapter(owner: LifecycleOwner) = SingletonAdapter(R.layout.item_empty, Any(), owner)
fun loadingAdapter(model: LoadingViewModel, owner: LifecycleOwner) = SingletonAdapter(R.layout.item_loading, model, owner)
