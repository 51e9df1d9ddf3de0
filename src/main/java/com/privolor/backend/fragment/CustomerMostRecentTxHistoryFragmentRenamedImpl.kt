/*
 * Describes the renamed customer history fragment to the Apollo runtime. adapter supplies the
 * parser for its data class, rootField builds the field tree the fragment selects, and
 * serializeVariables contributes nothing.
 */
package com.privolor.backend.fragment

import al.AgentHistoryFragmentSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import xk.CustomerMostRecentTxHistoryFragmentRenamedAdapter
import yk.CustomerMostRecentTxHistoryFragmentRenamedSelections

public class CustomerMostRecentTxHistoryFragmentRenamedImpl : Fragment<CustomerMostRecentTxHistoryFragmentRenamed> {
  override fun adapter(): Adapter<CustomerMostRecentTxHistoryFragmentRenamed> =
      CustomerMostRecentTxHistoryFragmentRenamedAdapter.obj()

  /**
   * The class carries no state, so any two instances compare equal. hashCode uses the class hash
   * to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other is CustomerMostRecentTxHistoryFragmentRenamedImpl

  override fun hashCode(): Int = CustomerMostRecentTxHistoryFragmentRenamedImpl::class.hashCode()

  /**
   * The root field's type comes from AgentHistoryFragmentSelections.type, while its child fields
   * come from the renamed fragment's own selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = AgentHistoryFragmentSelections.type
  )
  .selections(CustomerMostRecentTxHistoryFragmentRenamedSelections.root)
  .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }
}
