package com.tellenix.backend

import com.tellenix.util.ActivityCancelled

/** Callbacks around the advancement of a linear logical GraphQL data flow. */
class Flow {
    /** Called if backend data arrives in an unexpected format. */
    val err: () -> Throwable = { BackendUnexpectedData() }
    /** Called if the flow is stopped prematurely with [ActivityCancelled]. */
    val stop: () -> Throwable = { ActivityCancelled() }
}
