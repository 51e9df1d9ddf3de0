/*
 * Backend user error carrying code "needs-recovery-pin-confirmation" and the given message.
 */
package com.tellenix.backend

class NeedsRecoveryPinConfirmation(message: String) : BackendUserError("needs-recovery-pin-confirmation", message)
