package com.tellenix.backend

import android.os.Parcelable
import com.apollographql.apollo.api.Operation
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Operation variables that can travel in a Parcel, e.g. inside a FragmentHandle.
 */
@Parcelize
class ParcelableVariables(private val values: Map<String, @RawValue Any?>) : Operation.Variables(), Parcelable {
    override fun valueMap(): Map<String, Any?> = values
}
