package com.tellenix.backend

/**
 * Any failure of a backend call; launchFlow turns it into a dialog.
 */
open class BackendError(message: String, cause: Throwable? = null) : Exception(message, cause)
