/*
 * Describes the merchant tooltips fragment to Apollo. adapter() supplies the response adapter
 * wrapped by obj(), and rootField() roots MerchantTooltipsFragmentSelections at a "data" field
 * typed as BusinessAppUpdaterParamsType.
 */
package com.privolor.backend.fragment

import al.BusinessAppUpdaterParamsType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.MerchantTooltipsFragmentSelections

internal class MerchantTooltipsFragmentImpl : Fragment<MerchantTooltipsFragment> {
  override fun adapter(): Adapter<MerchantTooltipsFragment> = MerchantTooltipsFragmentImpl_ResponseAdapter.MerchantTooltipsFragment.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = BusinessAppUpdaterParamsType.type
  ).selections(MerchantTooltipsFragmentSelections.root
  ).build()

  /**
   * No variables exist for this fragment, so the writer is left untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * Instances hold no state, so any two are equal and hash alike.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()
}
