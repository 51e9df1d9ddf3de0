/*
 * A NeedsPinOrOtp error carrying code "otp-is-available" and the given message.
 */
package com.tellenix.backend

class OtpIsAvailable(message: String) : NeedsPinOrOtp("otp-is-available", message)
