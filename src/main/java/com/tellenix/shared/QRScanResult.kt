/*
 * Parcelable holder for the text read from a scanned QR code.
 */
package com.tellenix.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QRScanResult(
    val qrText: String,
) : Parcelable
