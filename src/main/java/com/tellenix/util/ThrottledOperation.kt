/*
 * A shared, thread-safe map of operations keyed by any object, clearable in one call.
 */
package com.tellenix.util

import java.util.concurrent.ConcurrentHashMap

class ThrottledOperation {
    companion object {
        private val operations = ConcurrentHashMap<Any, ThrottledOperation>()

        fun clearAllThrottlingOperations() = operations.clear()
    }
}
