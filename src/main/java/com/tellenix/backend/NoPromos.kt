/*
 * Backend user error carrying code "no-promos" and the given message.
 */
package com.tellenix.backend

class NoPromos(message: String) : BackendUserError("no-promos", message)
