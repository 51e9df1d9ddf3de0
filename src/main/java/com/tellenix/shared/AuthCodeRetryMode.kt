/*
 * Five modes: SMS resend or robocall request, each active or inactive, and calling support.
 */
package com.tellenix.shared

enum class AuthCodeRetryMode {
  RESEND_SMS_ACTIVE,
  RESEND_SMS_INACTIVE,
  REQUEST_ROBOCALL_ACTIVE,
  REQUEST_ROBOCALL_INACTIVE,
  CALL_SUPPORT,
}
