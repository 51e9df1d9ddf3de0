/*
 * HTTP failure keeping its status; message reads e.g. "HTTP status 500".
 */
package com.tellenix.backend

class BackendHTTPError(private val status: Int, override val cause: Throwable) :
    BackendError("HTTP status $status", cause)
