/*
 * Builds derived LiveData streams from existing ones, using map-based extensions that keep latch
 * state and MediatorLiveData combinators that join sources. times is the base pairing:
 * liveDataGroup, both tuple overloads and the three-argument everTouched nest it and then unpack
 * the nested pairs. Latch state sits in local vars captured by each returned LiveData, so every
 * call gets its own state, and map only runs while its result has active observers.
 */
package com.tellenix.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.privolor.scopes.WaveScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

fun <X> LiveData<X>.doOnEach(action: (X) -> Unit) = map { it.also(action) }

// Latches to true once pred holds for any value; a SkipUpdate keeps the previous result.
fun <X> LiveData<X>.ever(pred: SkipProvider.(X) -> Boolean): LiveData<Boolean> {
    // cur is captured by this one returned LiveData, so the latch holds across its emissions but
    // is not shared with other ever calls.
    var cur = false
    return map {
        try {
            // Because || short-circuits, pred stops being called once cur is true.
            cur = cur || SkipProvider().pred(it)
        } catch (_: SkipUpdate) {
        }
        cur
    }
}

// Becomes true (and stays true) once the view with the given id loses focus.
fun everTouched(focus: LiveData<Int>, id: Int): LiveData<Boolean> {
    var ever = false
    var currentlyFocusing = false
    return focus.map {
        if (!ever) {
            // For id 5, focus 5 then 7 gives lastFocusing true and currentlyFocusing false, so
            // ever latches; later emissions skip this block.
            val lastFocusing = currentlyFocusing
            currentlyFocusing = (it == id)
            ever = lastFocusing && !currentlyFocusing
        }
        ever
    }
}

/**
 * Result is true only after the field has lost focus once and has held non-empty text at some
 * point. It emits nothing until both sources have emitted.
 */
fun everTouched(focus: LiveData<Int>, value: LiveData<String>, id: Int): LiveData<Boolean> {
    var hasEdited = false
    return everTouched(focus, id).times(value).map {
        val (touched, currentValue) = it
        // hasEdited latches, so clearing the text afterwards does not make the result false again.
        hasEdited = hasEdited || currentValue.isNotEmpty()
        touched && hasEdited
    }
}

/**
 * The !! throws if the source emits null.
 */
fun LiveData<Boolean>.negate() = map { !it!! }

/** The latest values of both, once each has one. */
fun <A, B> liveDataGroup(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> = a * b

/**
 * Emits only once all three sources have a value, because it nests times.
 */
fun <X, Y, Z> tuple(x: LiveData<X>, y: LiveData<Y>, z: LiveData<Z>): LiveData<Triple<X, Y, Z>> {
    return x.times(y).times(z).map {
        val (xy, z) = it
        Triple(xy.first, xy.second, z)
    }
}

fun <W, X, Y, Z> tuple(w: LiveData<W>, x: LiveData<X>, y: LiveData<Y>, z: LiveData<Z>): LiveData<Quadruple<W, X, Y, Z>> {
    // Pairs (w, x) and (y, z) and then joins the two pairs.
    return w.times(x).times(y.times(z)).map {
        val (wx, yz) = it
        val (w, x) = wx
        val (y, z) = yz
        Quadruple(w, x, y, z)
    }
}

/**
 * Keeps only the first value to arrive and then detaches, so later source values are dropped.
 */
fun <X> LiveData<X>.first(): LiveData<X> {
    val data = MediatorLiveData<X>()
    data.addSource(this) {
        data.value = it
        data.removeSource(this)
    }
    return data
}

// Emits the latest pair once both sources have emitted at least once.
@Suppress("UNCHECKED_CAST")
infix operator fun <X, Y> LiveData<X>.times(other: LiveData<Y>): LiveData<Pair<X, Y>> {
    val data = MediatorLiveData<Pair<X, Y>>()
    var haveThis = false
    var haveOther = false
    data.addSource(this) {
        haveThis = true
        // The other side's value is read from its current value at callback time and is not
        // stored. Both callbacks share the two flags.
        updateIfBoth(haveThis, haveOther, data, it, other.value as Y)
    }
    data.addSource(other) {
        haveOther = true
        updateIfBoth(haveThis, haveOther, data, this.value as X, it)
    }
    return data
}

private fun <X, Y> updateIfBoth(
    haveThis: Boolean,
    haveOther: Boolean,
    data: MediatorLiveData<Pair<X, Y>>,
    x: X,
    y: Y
) {
    if (haveThis && haveOther) {
        data.value = x to y
    }
}

// Emits the list of values once every source has delivered a non-null value.
fun <T> collect(list: List<LiveData<T>>): LiveData<List<T>> {
    val data = MediatorLiveData<List<T>>()
    // One slot per source, where null means not yet received, so a source that emits null blocks
    // emission. For an empty list no source is added and nothing is ever emitted.
    val collected = arrayOfNulls<Any?>(list.size)
    list.forEachIndexed { index, liveData ->

        data.addSource(liveData) { value ->
            collected[index] = value
            val allSet = collected.all {
                it != null
            }
            if (allSet) {
                // Copies the array, so later writes to collected do not change a list that was
                // already emitted.
                data.value = collected.toMutableList() as List<T>
            }
        }
    }
    return data
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T> liveVar(value: T): MutableLiveData<T> {
    // setValue must be called on the main thread, so liveVar and liveVal are bound to it.
    return MutableLiveData<T>().apply { this.value = value }
}

inline fun <T> liveVal(value: T): LiveData<T> = liveVar(value)

fun <T> liveDataBy(f: LiveDataBuilderContext<*>.() -> T): LiveData<T> =
        LiveDataBuilderContext(f).output

fun <X> LiveData<X>.debounce(millis: Long): LiveData<X> {
    val data = MediatorLiveData<X>()
    var job: Job? = null
    data.addSource(this) {
        // Each new value cancels the pending job, so a value is posted only after millis of quiet.
        // postValue is needed because the value is set from a coroutine.
        job?.cancel()
        job = WaveScope.launch {
            delay(millis)
            data.postValue(this@debounce.value)
        }
    }
    return data
}

/**
 * Returns the same instance and only narrows the static type.
 */
fun <T> LiveData<T>.readOnly(): LiveData<T> = this
