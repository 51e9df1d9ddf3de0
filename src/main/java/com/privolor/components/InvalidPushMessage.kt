/*
 * Extends Error, not Exception, so catch blocks that only catch Exception let it pass.
 */
package com.privolor.components

class InvalidPushMessage(message: String) : Error(message)
