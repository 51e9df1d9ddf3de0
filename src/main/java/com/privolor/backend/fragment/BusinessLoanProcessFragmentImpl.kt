/*
 * Describes the BusinessLoanProcessFragment to the Apollo runtime. rootField roots
 * BusinessLoanProcessSelections at a field named data of type BusinessLoanProcessType, and adapter
 * returns the object-wrapped JSON adapter for the fragment.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.BusinessLoanProcessSelections
import types.BusinessLoanProcessType

class BusinessLoanProcessFragmentImpl : Fragment<BusinessLoanProcessFragment> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", BusinessLoanProcessType.type)
            .selections(BusinessLoanProcessSelections._root).build()

    override fun adapter(): Adapter<BusinessLoanProcessFragment>
            = BusinessLoanProcessFragmentImpl_ResponseAdapter.BusinessLoanProcessFragment.obj()

    /**
     * Empty because the fragment declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    /**
     * Class-based equality, matched by a class-based hashCode, makes all instances
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
