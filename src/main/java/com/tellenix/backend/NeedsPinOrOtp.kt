package com.tellenix.backend

/**
 * The login needs the user's PIN, or a one-time code instead.
 */
open class NeedsPinOrOtp(code: String, message: String) : BackendUserError(code, message)
