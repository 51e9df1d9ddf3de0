package androidx.lifecycle

import kotlin.reflect.KProperty

/**
 * Makes the WatchedProperty for `val x by liveData.watch()` in a ViewModel, or in a SubViewModel,
 * whose parent ViewModel then owns the observation.
 */
class WatchedPropertyProvider<T>(private val ld: LiveData<T>) {
    operator fun provideDelegate(thisRef: Any, prop: KProperty<*>): WatchedProperty<T> {
        val vm = thisRef as? ViewModel ?: (thisRef as SubViewModel).parent
        return WatchedProperty(vm, thisRef, prop, ld)
    }
}
