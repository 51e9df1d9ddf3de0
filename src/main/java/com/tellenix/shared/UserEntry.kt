/*
 * Two values that tell a sign-up apart from a log-in.
 */
package com.tellenix.shared

enum class UserEntry {
    SIGN_UP,
    LOG_IN
}
