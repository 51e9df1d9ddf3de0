/*
 * A BackendUserError whose code is always "pin-recovery-expired"; only the message varies.
 */
package com.tellenix.backend

class PinRecoveryExpired(message: String) : BackendUserError("pin-recovery-expired", message)
