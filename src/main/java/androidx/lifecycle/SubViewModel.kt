package androidx.lifecycle

/**
 * A component that belongs to a parent ViewModel and keeps a reference to it.
 */
open class SubViewModel(val parent: ViewModel)
