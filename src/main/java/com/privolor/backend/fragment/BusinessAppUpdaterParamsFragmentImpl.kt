/*
 * Describes the BusinessAppUpdaterParamsFragment to the Apollo runtime. rootField supplies its
 * selections under a field named data, and adapter wraps the field adapter in obj() so that reads
 * and writes also handle the enclosing JSON object.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.BusinessAppUpdaterParamsSelections
import types.BusinessAppUpdaterParamsType

class BusinessAppUpdaterParamsFragmentImpl : Fragment<BusinessAppUpdaterParamsFragment> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", BusinessAppUpdaterParamsType.type)
            .selections(BusinessAppUpdaterParamsSelections._root).build()

    override fun adapter(): Adapter<BusinessAppUpdaterParamsFragment>
            = BusinessAppUpdaterParamsFragmentImpl_ResponseAdapter.BusinessAppUpdaterParamsFragment.obj()

    /**
     * The fragment takes no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    /**
     * Stateless instances compare equal whenever their classes match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
