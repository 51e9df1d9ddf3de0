/*
 * Backend user error carrying code "not-honored" and the given message.
 */
package com.tellenix.backend

class NotHonored(message: String) : BackendUserError("not-honored", message)
