/*
 * Hands out a set of actions to suspending code only once a lifecycle owner is at least started,
 * and the defaults once that owner is gone. setup stores the owner with its actions and observes
 * its lifecycle. whenVisible goes through waitForLifecycleAtLeast, which either resumes at once,
 * fails at once, or parks the continuation until onAny settles it on a later event. debounce is a
 * separate synchronized gate on how often calls may pass.
 */
package com.tellenix.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A helper class that ties into an owner's lifecycle to run actions at the right time.
 * When the owner has been destroyed, the default set of actions is used instead.
 */
class ActionRunner<T: Actions<*>>(val defaults: T): LifecycleObserver {

    data class OwnerActions<out T>(val owner: LifecycleOwner, val actions: T)

    var ownerActions: OwnerActions<T>? = null
        private set

    val owner get() = ownerActions?.owner

    val actions get() = ownerActions?.actions

    // The suspended coroutine waiting for the lifecycle, and the state it waits for.
    private var waitingCoroutineState: Pair<Continuation<Unit>, Lifecycle.State>? = null

    var shouldDebounce = true
        private set
    private var lastDebounced: Long? = null
    private val DEBOUNCE_INTERVAL_MILLIS = 500

    /**
     * Removes the runner from any previous owner first, so that owner's events stop reaching
     * onAny.
     */
    fun setup(owner: LifecycleOwner, actions: T) {
        this.owner?.lifecycle?.removeObserver(this)
        owner.lifecycle.addObserver(this)
        ownerActions = OwnerActions(owner, actions)
    }

    fun onDestroy() {
        ownerActions = null
    }

    /**
     * Suspends execution until lifecycle state is >= STARTED
     */
    suspend fun whenVisible(): T {
        try {
            waitForLifecycleAtLeast(Lifecycle.State.STARTED)
        } catch (destroyed: LifecycleDestroyed) {
            return defaults
        }
        return actions ?: throw AssertionError("actions weakref destroyed unexpectedly")
    }

    /** Runs [block] on the actions once the owner is visible. */
    suspend fun <R> whenVisible(block: suspend T.() -> R): R = whenVisible().block()

    suspend fun waitForLifecycleAtLeast(state: Lifecycle.State) = suspendCoroutine<Unit> { cont ->
        val lifecycle = owner?.lifecycle
        when {
            lifecycle == null -> {
                cont.resumeWithException(LifecycleDestroyed())
            }
            lifecycle.currentState.isAtLeast(state) -> {
                cont.resume(Unit)
            }
            else -> {
                // Only one continuation is kept here; onAny resumes it once the state is reached,
                // or fails it on destroy.
                waitingCoroutineState = Pair(cont, state)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
        if (this.owner == null) return
        this.owner == source
        // Clearing the owner before the waiter fails makes every later wait fail immediately as
        // well.
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
        val (cont, state) = waitingCoroutineState ?: return
        when {
            event == Lifecycle.Event.ON_DESTROY -> {
                cont.resumeWithException(LifecycleDestroyed())
                waitingCoroutineState = null
            }
            // For example, ON_START brings the state to STARTED and releases a STARTED waiter,
            // while ON_CREATE leaves it parked.
            source.lifecycle.currentState.isAtLeast(state) -> {
                cont.resume(Unit)
                waitingCoroutineState = null
            }
        }
    }

    fun debounce(): Boolean {
        synchronized(this) {
            if (!shouldDebounce) return true
            // Times are in milliseconds: with the last pass at 1000 and now 1300, 1000 > 800
            // rejects the call; at 1600, 1000 > 1100 is false, so the call passes and 1600 is
            // recorded.
            if (lastDebounced != null && lastDebounced!! > System.nanoTime() / 1000000 - DEBOUNCE_INTERVAL_MILLIS) {
                return false
            }
            lastDebounced = System.nanoTime() / 1000000
            return true
        }
    }
}
