/*
 * Backend user error carrying code "no-user" and the given message.
 */
package com.tellenix.backend

class NoUser(message: String) : BackendUserError("no-user", message)
