/*
 * Parcelable result of the contract display step: a local URI plus the page, position and size of
 * the wave signature box.
 */
package com.privolor.components.contracts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractDisplayResult(
    val localUri: String,
    val hasWaveSignature: Boolean,
    val waveSignatureBoxPage: Int,
    val waveSignatureBoxXAxis: Float,
    val waveSignatureBoxYAxis: Float,
    val waveSignatureBoxWidth: Float,
    val waveSignatureBoxHeight: Float
): Parcelable
