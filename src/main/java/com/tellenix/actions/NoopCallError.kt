package com.tellenix.actions

/**
 * Thrown when noop actions are asked to call an activity for a result.
 */
class NoopCallError: Error("A noop actions can't do a call")
