/*
 * Describes the merchant document entry fragment to the Apollo runtime. rootField names the
 * selection tree rooted at a field called "data" of MerchantDocumentEntryType, and adapter
 * supplies the object-wrapped response adapter that parses that tree into
 * MerchantDocumentEntryFragment.
 */
package com.privolor.backend.fragment

import schema.MerchantDocumentEntryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.MerchantDocumentEntrySelections

class MerchantDocumentEntryFragmentImpl: Fragment<MerchantDocumentEntryFragment> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", MerchantDocumentEntryType.type).selections(MerchantDocumentEntrySelections.root).build()

  override fun adapter(): Adapter<MerchantDocumentEntryFragment> = MerchantDocumentEntryFragmentImpl_ResponseAdapter.MerchantDocumentEntryFragment.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean, ) {
  }

  /**
   * Any two instances are equal because the class carries no state and serializeVariables writes
   * nothing; hashCode uses the class so that it stays consistent with this.
   */
  override  fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

  override fun hashCode(): Int = this::class.hashCode()
}
