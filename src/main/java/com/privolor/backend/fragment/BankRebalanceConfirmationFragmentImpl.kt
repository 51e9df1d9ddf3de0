/*
 * Describes the BankRebalanceConfirmationFragment to the Apollo runtime. It pairs a field tree
 * rooted at a field named data with the object adapter from
 * BankRebalanceConfirmationFragmentImpl_ResponseAdapter, which reads and writes the fragment's
 * JSON.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.BankRebalanceConfirmationSelections
import types.AnnouncementsFragmentSelections

class BankRebalanceConfirmationFragmentImpl : Fragment<BankRebalanceConfirmationFragment> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", AnnouncementsFragmentSelections.type)
            .selections(BankRebalanceConfirmationSelections._root).build()

    /**
     * obj() wraps the field-by-field adapter so that it also opens and closes the surrounding JSON
     * object.
     */
    override fun adapter(): Adapter<BankRebalanceConfirmationFragment>
            = BankRebalanceConfirmationFragmentImpl_ResponseAdapter.BankRebalanceConfirmationFragment.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    /**
     * Instances carry no state, so equality and hashing depend only on the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
