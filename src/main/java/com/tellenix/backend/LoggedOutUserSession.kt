/*
 * Backend user error for a logged-out user session, tagged "logged-out-user-session".
 */
package com.tellenix.backend

class LoggedOutUserSession(message: String): BackendUserError("logged-out-user-session", message)
