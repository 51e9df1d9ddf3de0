package com.tellenix.backend

/**
 * The backend turned the call away to shed load.
 */
open class LoadSheddingError(code: String, message: String) : BackendUserError(code, message)
