/*
 * Parcelable PIN-verification inputs: mobile, prompt, and a recover-dialog flag defaulting to
 * false.
 */
package com.privolor.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyPinParams(
  val mobile: String,
  val prompt: String,
  val showRecoverPinDialog: Boolean = false
) : Parcelable
