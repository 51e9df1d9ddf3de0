/*
 * Backend user error carrying code "needs-name-and-pin" and the given message.
 */
package com.tellenix.backend

class NeedsNameAndNewPin(message: String) : BackendUserError("needs-name-and-pin", message)
