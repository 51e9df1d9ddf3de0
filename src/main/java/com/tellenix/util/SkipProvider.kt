/*
 * Holds a private factory that creates a new SkipUpdate throwable on each call.
 */
package com.tellenix.util

class SkipProvider {
   private val skip: () -> Throwable = { SkipUpdate() }
}
