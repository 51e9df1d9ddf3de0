/*
 * Describes the refund fragment to the Apollo runtime. rootField builds a field named "data" typed
 * by MerchantEnterAmountType.type with the selections from WhatsappCreator, and adapter wraps the
 * response adapter with obj() so that it reads and writes a whole JSON object.
 */
package com.privolor.backend.fragment

import al.MerchantEnterAmountType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.WhatsappCreator

class MerchantRefundFragmentImpl : Fragment<MerchantRefundFragment> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = MerchantEnterAmountType.type
  ).selections(WhatsappCreator.selections).build()

  override fun adapter(): Adapter<MerchantRefundFragment> =
      MerchantRefundFragmentImpl_ResponseAdapter.MerchantRefundFragment.obj()

  /**
   * The fragment declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * Instances hold no state, so any two of this class are equal and share one hash.
   */
  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)

  override fun hashCode(): Int = this::class.hashCode()
}
