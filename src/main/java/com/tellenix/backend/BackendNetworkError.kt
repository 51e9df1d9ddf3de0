/*
 * Network-level failure; titleAndMessageForError shows the internet-error texts for it.
 */
package com.tellenix.backend

class BackendNetworkError(override val cause: Throwable) :
    BackendError("Internet error or timeout", cause)
