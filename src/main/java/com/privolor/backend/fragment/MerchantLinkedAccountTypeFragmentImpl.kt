/*
 * Tells Apollo how to handle the linked account type fragment: a root field named "data", typed by
 * LinkedAccountTypeObjectType and using the CollectLocationAgreementStatusCompanion selections,
 * parsed by the matching response adapter. There are no variables, so serialization writes
 * nothing. equals and hashCode depend only on the class, so every instance is interchangeable as a
 * key or in comparisons.
 */
package com.privolor.backend.fragment

import al.LinkedAccountTypeObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.CollectLocationAgreementStatusCompanion

public class MerchantLinkedAccountTypeFragmentImpl :
    Fragment<MerchantLinkedAccountTypeFragment> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = LinkedAccountTypeObjectType.type
  ).selections(
    selections = CollectLocationAgreementStatusCompanion.selections
  ).build()

  override fun adapter(): Adapter<MerchantLinkedAccountTypeFragment> =
      MerchantLinkedAccountTypeFragmentImpl_ResponseAdapter.MerchantLinkedAccountTypeFragment.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  /**
   * Two instances are equal exactly when they share the same runtime class, since the class has no
   * state.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
}
