/*
 * Backend user error raised under the robocalls-disabled code with a caller-supplied message.
 */
package com.tellenix.backend

class RobocallsDisabled(message: String) : BackendUserError("robocalls-disabled", message)
