/*
 * Connects MerchantPaymentLinkFragment to Apollo. adapter() gives the wrapped response adapter
 * that reads and writes the data. rootField() roots the selection tree at a field named "data",
 * typed by BusinessSurrogateType.type, with MerchantPaymentLinkSelections.root beneath it.
 */
package com.privolor.backend.fragment

import al.BusinessSurrogateType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.MerchantPaymentLinkSelections

public class MerchantPaymentLinkFragmentImpl : Fragment<MerchantPaymentLinkFragment> {
  public override fun adapter(): Adapter<MerchantPaymentLinkFragment>  =
      MerchantPaymentLinkFragmentImpl_ResponseAdapter.MerchantPaymentLinkFragment.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = BusinessSurrogateType.type
    ).selections(
        selections = MerchantPaymentLinkSelections.root
    ).build()

  /**
   * Equality depends on class alone, so every instance is equal, which is consistent with the
   * class-based hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return other::class == MerchantPaymentLinkFragmentImpl::class
  }

  public override fun hashCode(): Int = MerchantPaymentLinkFragmentImpl::class.hashCode()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }
}
