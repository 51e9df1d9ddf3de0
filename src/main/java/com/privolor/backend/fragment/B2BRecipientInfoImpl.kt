/*
 * Describes the B2BRecipientInfo fragment to the Apollo runtime. rootField gives its field tree
 * under a field named data, adapter reads and writes its JSON through
 * B2BRecipientInfoResponseAdapter wrapped in obj(), and serializeVariables writes no variables.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import models.B2BRecipientInfoResponseAdapter
import selections.B2BRecipientInfoSelections
import types.B2BRecipientInfoType

class B2BRecipientInfoImpl : Fragment<B2BRecipientInfo> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", B2BRecipientInfoType.type)
            .selections(B2BRecipientInfoSelections._root).build()

    override fun adapter(): Adapter<B2BRecipientInfo> = B2BRecipientInfoResponseAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    /**
     * Equality depends only on the class, so any two instances are equal, and hashCode hashes the
     * class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
