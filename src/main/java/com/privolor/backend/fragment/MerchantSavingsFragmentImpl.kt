/*
 * Describes the merchant savings fragment to the Apollo runtime: its adapter, and a root field
 * named "data" of BusinessSurrogateType that carries the fragment's selections. It takes no
 * variables, so all instances are interchangeable.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import schema.BusinessSurrogateType
import selections.MerchantSavingsFragmentSelections

class MerchantSavingsFragmentImpl : Fragment<MerchantSavingsFragment> {
  /**
   * The adapter is not wrapped with buffering, which fits a response adapter that reads each field
   * once and never rewinds.
   */
  override fun adapter(): Adapter<MerchantSavingsFragment> =
      Adapters.obj(MerchantSavingsFragmentImpl_ResponseAdapter.MerchantSavingsFragment)

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      BusinessSurrogateType.type)
      .selections(MerchantSavingsFragmentSelections.selections)
      .build()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }
}
