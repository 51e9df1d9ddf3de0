/*
 * Describes the merchant user rapid-scan params fragment to Apollo. adapter() returns the response
 * adapter wrapped by obj(), and rootField() roots MerchantUserRapidScanParamsFragmentSelections at
 * a "data" field typed as BusinessAppUpdaterParamsType.
 */
package com.privolor.backend.fragment

import al.BusinessAppUpdaterParamsType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.MerchantUserRapidScanParamsFragmentSelections

internal class MerchantUserRapidScanParamsFragmentImpl : Fragment<MerchantUserRapidScanParamsFragment> {
  override fun adapter(): Adapter<MerchantUserRapidScanParamsFragment> = MerchantUserRapidScanParamsFragmentImpl_ResponseAdapter.MerchantUserRapidScanParamsFragment.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = BusinessAppUpdaterParamsType.type
  ).selections(MerchantUserRapidScanParamsFragmentSelections.root
  ).build()

  /**
   * No variables belong to this fragment, so nothing is serialized.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * Every instance is equal to every other instance of this class, matching the class-based
   * hashCode below.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()
}
