@file:JvmName("LiveDataWatcherKt")

package androidx.lifecycle

fun <T> LiveData<T>.watch(): WatchedPropertyProvider<T> = WatchedPropertyProvider(this)

/**
 * True once a value has been set, since the version rises above START_VERSION on each set.
 */
val <T> LiveData<T>.hasValue: Boolean
    get() = version > START_VERSION
