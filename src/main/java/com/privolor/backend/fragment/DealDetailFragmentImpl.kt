/*
 * Exposes DealDetailFragment to the Apollo runtime. It pairs the response adapter for parsing with
 * a root field typed DealTypes.type that carries DealDetailFragmentSelections.root as its
 * children.
 */
package com.privolor.backend.fragment

import al.DealTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.DealDetailFragmentSelections

public class DealDetailFragmentImpl : Fragment<DealDetailFragment> {
  override fun adapter(): Adapter<DealDetailFragment> = DealDetailFragmentImpl_ResponseAdapter.DealDetailFragment.obj()

  /**
   * Instances hold no state, so equality is by class alone and hashCode follows the same rule.
   * serializeVariables likewise writes nothing.
   */
  override fun equals(other: Any?): Boolean = other is DealDetailFragmentImpl

  override fun hashCode(): Int = DealDetailFragmentImpl::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = DealTypes.type
  )
  .selections(DealDetailFragmentSelections.root)
  .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }
}
