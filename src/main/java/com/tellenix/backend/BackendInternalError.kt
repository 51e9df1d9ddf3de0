/*
 * User error for backend code "unknown-error", built by makeUserError.
 */
package com.tellenix.backend

class BackendInternalError(message: String) : BackendUserError("unknown-error", message)
