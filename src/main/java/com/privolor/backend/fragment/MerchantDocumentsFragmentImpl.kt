/*
 * Describes the merchant documents fragment to the Apollo runtime. rootField roots the
 * MerchantDocumentsSelections tree at a "data" field of BusinessSurrogateType, and adapter returns
 * the response adapter wrapped by obj() so that it reads a whole JSON object into
 * MerchantDocumentsFragment.
 */
package com.privolor.backend.fragment

import schema.BusinessSurrogateType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.MerchantDocumentsSelections

class MerchantDocumentsFragmentImpl: Fragment<MerchantDocumentsFragment> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", BusinessSurrogateType.type).selections(MerchantDocumentsSelections.root).build()

  override fun adapter(): Adapter<MerchantDocumentsFragment> = MerchantDocumentsFragmentImpl_ResponseAdapter.MerchantDocumentsFragment.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean, ) {
  }

  /**
   * Equality depends only on the class, since there are no variables or fields that could tell two
   * instances apart; hashCode follows the same rule.
   */
  override  fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

  override fun hashCode(): Int = this::class.hashCode()
}
