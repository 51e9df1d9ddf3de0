package androidx.lifecycle

import com.privolor.monitoring.Monitor
import io.sentry.SentryLevel
import java.io.Closeable
import kotlin.reflect.KProperty

/**
 * A property delegate for accessing LiveData model state. Observes the LiveData and keeps its latest
 * value until the associated ViewModel is cleared; reads after that report a warning and return null.
 * A good fit for getters that want to read the model state much like referencing a property directly.
 */
class WatchedProperty<T>(
    vm: ViewModel,
    owner: Any,
    prop: KProperty<*>,
    private val ld: LiveData<T>
) : Observer<T> {
    private val name = prop.name
    private var value: T? = null
    private var closed = false
    init {
        ld.observeForever(this)
        // The key joins the owner's hash and the property name, so each watched property gets its
        // own closeable, which the ViewModel closes when cleared.
        vm.setTagIfAbsent("watch:${owner.hashCode()}:$name", Closeable {
            closed = true
            ld.removeObserver(this)
        })
    }
    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // After close the cached value is stale, so null is returned and a warning logged.
        if (closed) {
            Monitor.captureMessage("Attempt to read watched $name after ViewModel cleared", SentryLevel.WARNING)
            return null
        }
        return value
    }
    override fun onChanged(value: T) {
        this.value = value
    }
}
