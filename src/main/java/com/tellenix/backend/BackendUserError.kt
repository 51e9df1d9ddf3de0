package com.tellenix.backend

/**
 * An error the backend reports with a code (see makeUserError); its message is meant for the user.
 */
open class BackendUserError(
    val code: String,
    override val message: String,
    val params: Map<String, Any?> = emptyMap()
) : BackendError(message)
