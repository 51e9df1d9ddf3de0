/*
 * Backend user error with the "kyc-one-limit-exceeded" code and the caller's message.
 */
package com.tellenix.backend

class KycOneBalanceExceeded(message: String) :
    BackendUserError(code = "kyc-one-limit-exceeded", message = message)
