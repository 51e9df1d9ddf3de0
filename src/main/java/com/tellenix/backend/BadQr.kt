/*
 * User error for backend code "bad-qr", created in makeUserError.
 */
package com.tellenix.backend

class BadQr(message: String) : BackendUserError("bad-qr", message)
