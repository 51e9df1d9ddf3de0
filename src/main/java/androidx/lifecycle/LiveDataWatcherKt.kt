@file:JvmName("LiveDataWatcherKt")

package androidx.lifecycle

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T> LiveData<T>.watch(): WatchedPropertyProvider<T> = WatchedPropertyProvider(this)

/** The same as [liveData].watch(), for `val x by watch(liveData)`. */
@JvmName("watchLiveData")
fun <T> watch(liveData: LiveData<T>): WatchedPropertyProvider<T> = WatchedPropertyProvider(liveData)

/**
 * True once a value has been set, since the version rises above START_VERSION on each set.
 */
val <T> LiveData<T>.hasValue: Boolean
    get() = version > LiveData.START_VERSION

/**
 * Watches the LiveData that [liveData] gives, looked up at the first read, so it may refer to
 * properties declared further down: `val wCountry by watching { _country }`.
 */
fun <T> watching(liveData: () -> LiveData<T>) = LazyWatchedPropertyProvider { _, _ -> liveData() }

/**
 * `val wFoo by watched()` watches the ViewModel's own LiveData property `_foo`, from the first read on.
 */
@Suppress("UNCHECKED_CAST")
fun <T> watched() = LazyWatchedPropertyProvider { thisRef, prop ->
    val name = "_" + prop.name.removePrefix("w").replaceFirstChar { it.lowercase() }
    thisRef.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(thisRef) as LiveData<T>
}

class LazyWatchedPropertyProvider<T>(private val liveData: (Any, KProperty<*>) -> LiveData<T>) {
    operator fun provideDelegate(thisRef: Any, prop: KProperty<*>) = object : ReadOnlyProperty<Any, T?> {
        private val watchedProperty by lazy {
            WatchedPropertyProvider(liveData(thisRef, prop)).provideDelegate(thisRef, prop)
        }

        override fun getValue(thisRef: Any, property: KProperty<*>): T? = watchedProperty.getValue(thisRef, property)
    }
}
