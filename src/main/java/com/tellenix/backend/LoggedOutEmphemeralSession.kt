/*
 * Backend user error for a logged-out ephemeral session, tagged "logged-out-ephemeral-session".
 */
package com.tellenix.backend

class LoggedOutEmphemeralSession(
  message: String
) : BackendUserError("logged-out-ephemeral-session", message)
