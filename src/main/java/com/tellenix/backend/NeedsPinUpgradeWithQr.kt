/*
 * Backend user error carrying code "needs-pin-upgrade-with-qr" and the given message.
 */
package com.tellenix.backend

class NeedsPinUpgradeWithQr(message: String) : BackendUserError("needs-pin-upgrade-with-qr", message)
