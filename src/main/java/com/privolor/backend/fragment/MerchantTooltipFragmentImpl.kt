/*
 * Describes the merchant tooltip fragment to Apollo. adapter() returns the response adapter
 * wrapped by obj(), and rootField() roots the generated selection set at a "data" field of
 * MerchantTooltipType.
 */
package com.privolor.backend.fragment

import al.MerchantTooltipType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.MerchantTooltipFragmentSelections

internal class MerchantTooltipFragmentImpl : Fragment<MerchantTooltipFragment> {
  override fun adapter(): Adapter<MerchantTooltipFragment> =
      MerchantTooltipFragmentImpl_ResponseAdapter.MerchantTooltipFragment.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = MerchantTooltipType.type
  ).selections(MerchantTooltipFragmentSelections.root
  ).build()

  /**
   * There are no variables to serialize, so this writes nothing whatever withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * Equality is by class alone, because instances carry no fields.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()
}
