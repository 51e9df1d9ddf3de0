/*
 * Wraps a continuation so only the first resumeWith reaches it and later results are dropped; its
 * context is the wrapped continuation's context.
 */
package com.tellenix.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DebouncedContinuation<T>(private val cont: Continuation<T>) : Continuation<T> {
    private var isResumed = false

    override val context: CoroutineContext
        get() = cont.context

    override fun resumeWith(result: Result<T>) {
        if (!isResumed) {
            isResumed = true
            cont.resumeWith(result)
        }
    }
}
