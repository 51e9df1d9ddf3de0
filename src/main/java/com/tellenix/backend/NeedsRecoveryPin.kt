/*
 * Backend user error carrying code "needs-recovery-pin" and the given message.
 */
package com.tellenix.backend

class NeedsRecoveryPin(message: String) : BackendUserError("needs-recovery-pin", message)
