/*
 * Describes the merchant amount-entry fragment to the Apollo runtime. rootField roots the
 * MerchantEnterAmountSelections tree at a "data" field of MerchantEnterAmountType, and adapter
 * hands back the obj()-wrapped adapter that turns that JSON object into
 * MerchantEnterAmountFragment.
 */
package com.privolor.backend.fragment

import schema.MerchantEnterAmountType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import selections.MerchantEnterAmountSelections

class MerchantEnterAmountFragmentImpl: Fragment<MerchantEnterAmountFragment> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", MerchantEnterAmountType.type).selections(MerchantEnterAmountSelections.root).build()

  override fun adapter(): Adapter<MerchantEnterAmountFragment> = MerchantEnterAmountFragmentImpl_ResponseAdapter.MerchantEnterAmountFragment.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean, ) {
  }

  /**
   * Two instances compare equal whenever their classes match, which holds because
   * serializeVariables writes nothing and the class has no fields; hashCode matches this.
   */
  override  fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

  override fun hashCode(): Int = this::class.hashCode()
}
