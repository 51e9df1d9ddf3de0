/*
 * Describes the merchant signup info fragment to Apollo: a root field named "data" of
 * SignupSurrogateType with its selections, plus a response adapter. The fragment has no variables,
 * so serializeVariables writes nothing and every instance equals every other.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import schema.SignupSurrogateType
import selections.MerchantSignupInfoFragmentSelections

class MerchantSignupInfoFragmentImpl : Fragment<MerchantSignupInfoFragment> {
  /**
   * This adapter is not buffered, unlike those of the settings and wallet fragments, whose
   * response adapters rewind.
   */
  override fun adapter(): Adapter<MerchantSignupInfoFragment> =
      Adapters.obj(MerchantSignupInfoFragmentImpl_ResponseAdapter.MerchantSignupInfoFragment)

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      SignupSurrogateType.type)
      .selections(MerchantSignupInfoFragmentSelections.selections)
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
