/*
 * Input for ContractSignatureActivity; a null minRequiredPoints leaves the pad's minimum unset.
 */
package com.privolor.components.contracts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractSignatureParams(
    val documentName: String,
    val minRequiredPoints: Int?
): Parcelable
