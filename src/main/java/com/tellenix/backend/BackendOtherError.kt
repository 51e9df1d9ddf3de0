/*
 * Catch-all Apollo failure; uses "Unknown error" when the cause has no message.
 */
package com.tellenix.backend

class BackendOtherError(message: String?, original: Throwable) :
        BackendError(message ?: "Unknown error", original) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
