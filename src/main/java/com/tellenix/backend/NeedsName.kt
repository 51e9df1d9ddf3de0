/*
 * Backend user error carrying code "needs-name" and the given message.
 */
package com.tellenix.backend

class NeedsName(message: String) : BackendUserError("needs-name", message)
