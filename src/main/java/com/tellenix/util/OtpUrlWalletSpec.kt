/*
 * Maps each wallet spec to the letter that ends the OTP URL path.
 */
package com.tellenix.util

enum class OtpUrlWalletSpec(val spec: String) {
    PERSONAL("p"),
    CREDIT("c"),
    BUSINESS("b"),
}
