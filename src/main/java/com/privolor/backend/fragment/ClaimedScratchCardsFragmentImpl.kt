/*
 * Describes the ClaimedScratchCardsFragment to the Apollo runtime. rootField roots
 * ClaimedScratchCardsSelections at a field named data of type ClaimedScratchCardsType, and adapter
 * returns the object-wrapped response adapter that reads and writes its JSON.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.ClaimedScratchCardsSelections
import types.ClaimedScratchCardsType

class ClaimedScratchCardsFragmentImpl : Fragment<ClaimedScratchCardsFragment> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ClaimedScratchCardsType.type)
            .selections(ClaimedScratchCardsSelections._root).build()

    override fun adapter(): Adapter<ClaimedScratchCardsFragment>
            = ClaimedScratchCardsFragmentImpl_ResponseAdapter.ClaimedScratchCardsFragment.obj()

    /**
     * Left empty since the fragment has no variables to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    /**
     * Equality and hashCode depend only on the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
