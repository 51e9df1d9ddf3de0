/*
 * User error for backend code "bank-partner-missing-for-terms", built by makeUserError.
 */
package com.tellenix.backend

class BankPartnerMissingForTerms(message: String) : BackendUserError("bank-partner-missing-for-terms", message)
