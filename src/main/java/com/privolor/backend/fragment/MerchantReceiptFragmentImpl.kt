/*
 * Supplies Apollo with the MerchantReceiptFragment adapter and its root field. The field is named
 * "data", typed by MerchantReceiptTypes.type, and carries MerchantReceiptSelections.root as its
 * selections.
 */
package com.privolor.backend.fragment

import al.MerchantReceiptTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.MerchantReceiptSelections

public class MerchantReceiptFragmentImpl : Fragment<MerchantReceiptFragment> {
  /**
   * obj(true) asks Apollo for a buffered object adapter. It reads the whole JSON object into
   * memory before the inner adapter runs, so that adapter can go over the fields more than once.
   * The other fragments here use the unbuffered obj().
   */
  public override fun adapter(): Adapter<MerchantReceiptFragment>  =
      MerchantReceiptFragmentImpl_ResponseAdapter.MerchantReceiptFragment.obj(true)

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MerchantReceiptTypes.type
    ).selections(
        selections = MerchantReceiptSelections.root
    ).build()

  /**
   * Class-only equality makes all instances equal, which agrees with the class-based hashCode
   * below.
   */
  public override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return other::class == MerchantReceiptFragmentImpl::class
  }

  public override fun hashCode(): Int = MerchantReceiptFragmentImpl::class.hashCode()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }
}
