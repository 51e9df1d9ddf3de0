package com.tellenix.util

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.hasValue

/**
 * Recomputes [output] from [builder] whenever an observed source changes.
 */
class LiveDataBuilderContext<T>(
    private val builder: LiveDataBuilderContext<T>.() -> T?
) {
    val output = MediatorLiveData<T>()
    private val alreadyObserved = mutableSetOf<LiveData<*>>()

    /**
     * The first build registers the sources it reads.
     */
    init {
        compute()
    }

    class NoData : Exception()

    @get:SuppressLint("ForbiddenMethodCall")
    val <R> LiveData<R>.observe: R
        get() {
            // Read before addSource. A source with no active observers or no value aborts the
            // build with NoData, but stays registered, so compute reruns when it changes.
            val hadActiveObservers = hasActiveObservers()
            if (alreadyObserved.add(this)) {
                output.addSource(this) {
                    compute()
                }
            }
            if (!hadActiveObservers || !hasValue) {
                throw NoData()
            }
            @Suppress("UNCHECKED_CAST")
            return value as R
        }

    // Short alias for [observe]
    val <R> LiveData<R>.o: R
        get() = observe

    /**
     * Gets the current value or null.
     */
    val <R> LiveData<R>.observeNullable: R?
        get() = try {
            observe
        } catch (e: NoData) {
            null
        }

    /**
     * On NoData, output keeps its previous value.
     */
    private fun compute() {
        try {
            this.output.value = builder()
        } catch (e: NoData) {
            // Not every observed source has a value yet
        }
    }
}
