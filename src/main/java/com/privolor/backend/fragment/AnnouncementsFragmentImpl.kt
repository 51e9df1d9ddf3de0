/*
 * Defines AnnouncementsFragment for Apollo. It pairs the generated AnnouncementsSelections tree,
 * rooted at "data", with AnnouncementsFragmentImpl_ResponseAdapter for parsing and writing.
 * Because the constructor is empty, every instance is interchangeable and no variables are
 * serialized.
 */
package com.privolor.backend.fragment

import al.AnnouncementsFragmentSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.AnnouncementsSelections

class AnnouncementsFragmentImpl(

) : Fragment<AnnouncementsFragment> {
    /**
     * Equality is by class only, matching hashCode, so all instances compare equal.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class.java == other::class.java

    override fun hashCode(): Int = this::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder(
      responseName = "data",
      type = AnnouncementsFragmentSelections.type
    )
      .selections(AnnouncementsSelections.selections)
      .build()

    override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
    ): Unit {
    }

    override fun adapter(): Adapter<AnnouncementsFragment> =
      AnnouncementsFragmentImpl_ResponseAdapter.AnnouncementsFragment.obj()
}
