/*
 * Registers the settlement fragment with Apollo. rootField supplies the selection tree that cache
 * operations traverse, and adapter converts JSON to and from SettlementFragment.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import schema.SettlementFragmentSelections
import selections.SettlementSelections

public class SettlementFragmentImpl : Fragment<SettlementFragment> {
  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    SettlementFragmentSelections.type
  )
  .selections(SettlementSelections.root)
  .build()

  /**
   * The fragment has no variables, so this method intentionally writes nothing.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Unlike the other fragment Impl classes, this one uses obj() without buffering, so the JSON is
   * read in a single forward pass with no rewind.
   */
  public override fun adapter(): Adapter<SettlementFragment> =
      SettlementFragmentImpl_ResponseAdapter.SettlementFragment.obj()

  /**
   * Every instance is interchangeable, so equality checks only the class.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class ==
      SettlementFragmentImpl::class

  public override fun hashCode(): Int = SettlementFragmentImpl::class.hashCode()}
