/*
 * Exception for an unhandled URI, with a default message.
 */
package com.tellenix.util

class UnprocessableActivityUri(
    message: String = "The URI couldn't be processed, app probably needs update"
) : Exception(message)
