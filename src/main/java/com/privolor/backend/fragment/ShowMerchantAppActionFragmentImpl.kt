/*
 * Exposes the polymorphic ShowMerchantAppAction fragment to Apollo. It pairs the compiled
 * selection tree under "data" with the response adapter that reads __typename and then reads the
 * object again as a B2BPayAction when the type matches.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import schema.ShowMerchantAppActionFragmentSelections
import selections.ShowMerchantAppActionSelections

public class ShowMerchantAppActionFragmentImpl : Fragment<ShowMerchantAppActionFragment> {
  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    ShowMerchantAppActionFragmentSelections.type
  )
  .selections(ShowMerchantAppActionSelections.root)
  .build()

  /**
   * With no variables to write, the body is left empty.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Buffering is required here, because the response adapter calls reader.rewind() after reading
   * __typename, and that rewind only works on a buffered object.
   */
  public override fun adapter(): Adapter<ShowMerchantAppActionFragment> =
      ShowMerchantAppActionFragmentImpl_ResponseAdapter.ShowMerchantAppActionFragment.obj(true)

  /**
   * The class has no fields, so any two instances are equal.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class ==
      ShowMerchantAppActionFragmentImpl::class

  public override fun hashCode(): Int = ShowMerchantAppActionFragmentImpl::class.hashCode()}
