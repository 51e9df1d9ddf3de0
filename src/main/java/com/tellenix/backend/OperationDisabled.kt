/*
 * A LoadSheddingError carrying code "operation-disabled" and the given message.
 */
package com.tellenix.backend

class OperationDisabled(message: String) : LoadSheddingError("operation-disabled", message)
