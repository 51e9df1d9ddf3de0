/*
 * Signals that a lifecycle wait ended because the owner was destroyed.
 */
package com.tellenix.actions

class LifecycleDestroyed: Throwable(
        "The lifecycle was destroyed so could not wait for it to be ready")
