/*
 * Describes the merchant settings fragment to Apollo: a "data" root field of BusinessSurrogateType
 * with its selections, a response adapter, and no variables. Equality depends on the class alone,
 * so any two instances are equal and share a hash code.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import schema.BusinessSurrogateType
import selections.MerchantSettingsFragmentSelections

class MerchantSettingsFragmentImpl : Fragment<MerchantSettingsFragment> {
  override fun adapter(): Adapter<MerchantSettingsFragment> =
      Adapters.obj(MerchantSettingsFragmentImpl_ResponseAdapter.MerchantSettingsFragment, true)

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      BusinessSurrogateType.type)
      .selections(MerchantSettingsFragmentSelections.selections)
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
