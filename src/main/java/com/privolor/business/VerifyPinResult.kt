package com.privolor.business

import android.os.Parcelable

/**
 *  The result of verifying an existing account's PIN.
 */
sealed class VerifyPinResult() : Parcelable
