/*
 * Describes the BusinessSurrogateFragment to the Apollo runtime. It joins
 * BusinessSurrogateSelections on BusinessSurrogateType, under a field named data, with the object
 * adapter from BusinessSurrogateFragmentImpl_ResponseAdapter.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.BusinessSurrogateSelections
import types.BusinessSurrogateType

class BusinessSurrogateFragmentImpl : Fragment<BusinessSurrogateFragment> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", BusinessSurrogateType.type)
            .selections(BusinessSurrogateSelections._root).build()

    /**
     * obj() makes the adapter read and write the enclosing JSON object around the two fields.
     */
    override fun adapter(): Adapter<BusinessSurrogateFragment>
            = BusinessSurrogateFragmentImpl_ResponseAdapter.BusinessSurrogateFragment.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    /**
     * Instances hold no state, so any two are equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
