/*
 * Describes the sweep fragment to Apollo. adapter() returns the response adapter wrapped by obj(),
 * and rootField() roots the generated selection set at a "data" field of MerchantSweepType.
 */
package com.privolor.backend.fragment

import al.MerchantSweepType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.MerchantSweepFragmentSelections

internal class MerchantSweepFragmentImpl : Fragment<MerchantSweepFragment> {
  override fun adapter(): Adapter<MerchantSweepFragment> = MerchantSweepFragmentImpl_ResponseAdapter.MerchantSweepFragment.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = MerchantSweepType.type
  ).selections(MerchantSweepFragmentSelections.root
  ).build()

  /**
   * The fragment takes no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * The class has no state, so every instance equals every other and all share one hash code.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()
}
