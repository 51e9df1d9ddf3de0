/*
 * Describes the merchant user permissions fragment to Apollo. adapter() returns the response
 * adapter wrapped by obj(), and rootField() roots the generated selection set at a "data" field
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
import yk.MerchantUserPermissionsFragmentSelections

internal class MerchantUserPermissionsFragmentImpl : Fragment<MerchantUserPermissionsFragment> {
  override fun adapter(): Adapter<MerchantUserPermissionsFragment> = MerchantUserPermissionsFragmentImpl_ResponseAdapter.MerchantUserPermissionsFragment.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = BusinessAppUpdaterParamsType.type
  ).selections(MerchantUserPermissionsFragmentSelections.root
  ).build()

  /**
   * The fragment declares no variables, so serialization writes nothing.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * Equality and hashing depend on the class alone, since no fields exist.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()
}
