/*
 * Tells Apollo how to handle the merchant linked account fragment: a root field named "data",
 * typed by LinkedAccountObjectType and using the AcceptedCreator selections, parsed by the
 * matching response adapter. The fragment takes no variables. Equality depends only on the runtime
 * class, so any two instances compare equal.
 */
package com.privolor.backend.fragment

import al.LinkedAccountObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.AcceptedCreator

public class MerchantLinkedAccountFragmentImpl : Fragment<MerchantLinkedAccountFragment> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = LinkedAccountObjectType.type
  ).selections(
    selections = AcceptedCreator.selections
  ).build()

  override fun adapter(): Adapter<MerchantLinkedAccountFragment> =
      MerchantLinkedAccountFragmentImpl_ResponseAdapter.MerchantLinkedAccountFragment.obj()

  /**
   * The fragment declares no variables, so nothing is written whatever withDefaultValues is.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
}
