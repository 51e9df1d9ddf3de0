/*
 * A NeedsPinOrOtp error carrying code "needs-pin" and the given message.
 */
package com.tellenix.backend

class NeedsPin(message: String) : NeedsPinOrOtp("needs-pin", message)
