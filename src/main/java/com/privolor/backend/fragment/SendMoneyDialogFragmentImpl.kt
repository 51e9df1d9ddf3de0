/*
 * Tells the Apollo runtime how to handle one GraphQL fragment: rootField gives the compiled
 * selection tree, rooted at a field named "data", that cache reads and writes walk, and adapter
 * turns the fragment's JSON into a SendMoneyDialogFragment and back.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import schema.AgentHistoryFragmentSelections
import selections.SendMoneyDialogSelections

public class SendMoneyDialogFragmentImpl : Fragment<SendMoneyDialogFragment> {
  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    AgentHistoryFragmentSelections.type
  )
  .selections(SendMoneyDialogSelections.root)
  .build()

  /**
   * The body is empty because the fragment declares no variables, so nothing is ever written.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * obj(true) buffers the whole JSON object first, so the inner adapter can rewind and read it
   * more than once.
   */
  public override fun adapter(): Adapter<SendMoneyDialogFragment> =
      SendMoneyDialogFragmentImpl_ResponseAdapter.SendMoneyDialogFragment.obj(true)

  /**
   * The class holds no state, so any two instances compare equal and share one hash code.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class ==
      SendMoneyDialogFragmentImpl::class

  public override fun hashCode(): Int = SendMoneyDialogFragmentImpl::class.hashCode()}
