/*
 * Registers CustomerShareableReceiptFragment with the Apollo runtime. adapter wraps the object
 * adapter from CustomerShareableReceiptFragmentImpl_ResponseAdapter, and rootField roots the
 * fragment's selections at MerchantReceiptTypes.type.
 */
package com.privolor.backend.fragment

import al.MerchantReceiptTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.CustomerShareableReceiptFragmentSelections

public class CustomerShareableReceiptFragmentImpl : Fragment<CustomerShareableReceiptFragment> {
  override fun adapter(): Adapter<CustomerShareableReceiptFragment> =
      CustomerShareableReceiptFragmentImpl_ResponseAdapter.CustomerShareableReceiptFragment.obj()

  /**
   * Every instance equals every other because the class has no fields. hashCode is per class to
   * match.
   */
  override fun equals(other: Any?): Boolean = other is CustomerShareableReceiptFragmentImpl

  override fun hashCode(): Int = CustomerShareableReceiptFragmentImpl::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MerchantReceiptTypes.type
  )
  .selections(CustomerShareableReceiptFragmentSelections.root)
  .build()

  /**
   * Left empty, so no variables are written for this fragment whatever withDefaultValues is.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }
}
