/*
 * Maps a backend error code string to the matching BackendUserError subclass, falling back to a
 * generic one.
 */
package com.tellenix.backend

fun makeUserError(code: String, message: String, params: Map<String, Any?>): BackendUserError {
    // Both "wrong-pin" and "bad-pin" become BadPin, whose own code is "bad-pin"; matching is exact
    // and case-sensitive.
    val error: BackendUserError? = when (code) {
        "wrong-pin" -> BadPin(message)
        "bad-pin" -> BadPin(message)
        "bad-qr" -> BadQr(message)
        "insufficient-funds" -> InsufficientFunds(message)
        "no-promos" -> NoPromos(message)
        "otp-is-available" -> OtpIsAvailable(message)
        "needs-name" -> NeedsName(message)
        "needs-name-and-pin" -> NeedsNameAndNewPin(message)
        "needs-pin" -> NeedsPin(message)
        "operation-disabled" -> OperationDisabled(message)
        "needs-pin-upgrade-with-qr" -> NeedsPinUpgradeWithQr(message)
        "logged-out-user-session" -> LoggedOutUserSession(message)
        "logged-out-ephemeral-session" -> LoggedOutEmphemeralSession(message)
        "no-user" -> NoUser(message)
        "needs-recovery-pin" -> NeedsRecoveryPin(message)
        "needs-recovery-pin-confirmation" -> NeedsRecoveryPinConfirmation(message)
        "pin-recovery-expired" -> PinRecoveryExpired(message)
        "unknown-error" -> BackendInternalError(message)
        "not-honored" -> NotHonored(message)
        "service-disabled" -> ServiceDisabled(message)
        "bank-partner-missing-for-terms" -> BankPartnerMissingForTerms(message)
        "poll-timeout" -> BackendPollTimeout(message)
        "kyc-one-limit-exceeded" -> KycOneBalanceExceeded(message)
        "robocalls-disabled" -> RobocallsDisabled(message)
        else -> null
    }

    // Unknown codes, e.g. "foo", still yield a BackendUserError with that code; params from the
    // error's custom attributes are passed only on this path, the subclasses keep just the
    // message.
    return error ?: BackendUserError(code, message, params)
}
