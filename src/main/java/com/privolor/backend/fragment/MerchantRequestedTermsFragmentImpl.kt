/*
 * Describes the requested-terms fragment to the Apollo runtime. rootField builds a field named
 * "data" typed by BusinessSurrogateType.type with the selections from BfCreator, and adapter
 * returns the matching response adapter wrapped by obj(). No variables are serialized, and because
 * instances hold no state, all of them are equal and share one hash.
 */
package com.privolor.backend.fragment

import al.BusinessSurrogateType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.BfCreator

class MerchantRequestedTermsFragmentImpl : Fragment<MerchantRequestedTermsFragment> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = BusinessSurrogateType.type
  ).selections(BfCreator.selections).build()

  override fun adapter(): Adapter<MerchantRequestedTermsFragment> =
      MerchantRequestedTermsFragmentImpl_ResponseAdapter.MerchantRequestedTermsFragment.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)

  override fun hashCode(): Int = this::class.hashCode()
}
