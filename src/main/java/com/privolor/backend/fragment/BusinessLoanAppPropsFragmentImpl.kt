/*
 * Describes the BusinessLoanAppPropsFragment to the Apollo runtime. Its field tree sits under a
 * field named data and is built from BusinessLoanAppPropsSelections on
 * BusinessAppUpdaterParamsType, and its JSON adapter is the field adapter wrapped by obj().
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.BusinessLoanAppPropsSelections
import types.BusinessAppUpdaterParamsType

class BusinessLoanAppPropsFragmentImpl : Fragment<BusinessLoanAppPropsFragment> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", BusinessAppUpdaterParamsType.type)
            .selections(BusinessLoanAppPropsSelections._root).build()

    override fun adapter(): Adapter<BusinessLoanAppPropsFragment>
            = BusinessLoanAppPropsFragmentImpl_ResponseAdapter.BusinessLoanAppPropsFragment.obj()

    /**
     * No variables exist for this fragment, so the writer is left untouched.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    /**
     * Equal to any other instance of the same class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
