/*
 * Parcelable result of the signature step, holding one local URI.
 */
package com.privolor.components.contracts

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractSignatureResult(val localUri: Uri): Parcelable
