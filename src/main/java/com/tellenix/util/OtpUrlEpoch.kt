/*
 * Maps each OTP URL epoch to the letter placed before the session segment.
 */
package com.tellenix.util

enum class OtpUrlEpoch(val epoch: String) {
    AUTH("i"),
    ID("s")
}
