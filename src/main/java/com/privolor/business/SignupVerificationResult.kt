package com.privolor.business

import android.os.Parcelable

/**
 *  The result of verifying a mobile verification code.
 */
sealed class SignupVerificationResult : Parcelable
