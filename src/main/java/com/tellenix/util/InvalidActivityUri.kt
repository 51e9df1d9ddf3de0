/*
 * Exception for an unusable activity URI, with a default message.
 */
package com.tellenix.util

class InvalidActivityUri(message: String = "The URI is invalid") : Exception(message)
