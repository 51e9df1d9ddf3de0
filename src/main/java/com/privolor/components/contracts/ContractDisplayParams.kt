package com.privolor.components.contracts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Read by ContractDisplayActivity from the "com.privolor.typeSafeExtras" extra. minRequiredSignPoints
 * may be null.
 */
@Parcelize
data class ContractDisplayParams(val fields: List<PdfField>, val contractUrl: String, val documentName: String, val minRequiredSignPoints: Int?): Parcelable
