/*
 * Describes the merchant home fragment to the Apollo runtime, rooted at a "data" field of
 * BusinessSurrogateType with MerchantHomeSelections as its selection tree. Its adapter passes true
 * to obj(), which buffers the whole object before the MerchantHomeFragment adapter parses it.
 */
package com.privolor.backend.fragment

import schema.BusinessSurrogateType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.MerchantHomeSelections

class MerchantHomeFragmentImpl: Fragment<MerchantHomeFragment> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", BusinessSurrogateType.type).selections(MerchantHomeSelections.root).build()

  // Buffered object adapter
  override fun adapter(): Adapter<MerchantHomeFragment> = MerchantHomeFragmentImpl_ResponseAdapter.MerchantHomeFragment.obj(true)

  /**
   * Writes nothing, so the fragment sends no variables, and that is what lets equals and hashCode
   * compare by class alone.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean, ) {
  }

  override  fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

  override fun hashCode(): Int = this::class.hashCode()
}
