/*
 * Connects MerchantOnboardingVideoFragment to Apollo. adapter() returns the response adapter
 * wrapped as an object adapter. rootField() pairs a root field named "data", typed by
 * BusinessAppUpdaterParamsType.type, with the selections in
 * MerchantOnboardingVideoSelections.root, so reading and the field tree describe the same shape.
 */
package com.privolor.backend.fragment

import al.BusinessAppUpdaterParamsType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.MerchantOnboardingVideoSelections

public class MerchantOnboardingVideoFragmentImpl : Fragment<MerchantOnboardingVideoFragment> {
  public override fun adapter(): Adapter<MerchantOnboardingVideoFragment>  =
      MerchantOnboardingVideoFragmentImpl_ResponseAdapter.MerchantOnboardingVideoFragment.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = BusinessAppUpdaterParamsType.type
    ).selections(
        selections = MerchantOnboardingVideoSelections.root
    ).build()

  /**
   * Equality depends on the runtime class alone, so with no fields any two instances are
   * interchangeable.
   */
  public override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return other::class == MerchantOnboardingVideoFragmentImpl::class
  }

  /**
   * This matches equals, since every instance yields the hash of the class object.
   */
  public override fun hashCode(): Int = MerchantOnboardingVideoFragmentImpl::class.hashCode()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }
}
