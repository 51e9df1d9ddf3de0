/*
 * Backend user error with the "insufficient-funds" code and the caller's message.
 */
package com.tellenix.backend

class InsufficientFunds(message: String) :
    BackendUserError(code = "insufficient-funds", message = message)
