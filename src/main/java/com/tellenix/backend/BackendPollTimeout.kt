/*
 * User error for backend code "poll-timeout", built by makeUserError.
 */
package com.tellenix.backend

class BackendPollTimeout(message: String) : BackendUserError("poll-timeout", message)
