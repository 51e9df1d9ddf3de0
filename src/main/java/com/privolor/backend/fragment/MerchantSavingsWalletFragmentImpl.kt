/*
 * Describes the merchant savings wallet fragment to Apollo: a root field "data" of
 * WalletTypes.objectType with its selections, and an adapter for the response object. The fragment
 * has no variables, so serializeVariables writes nothing.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import schema.WalletTypes
import selections.MerchantSavingsWalletFragmentSelections

class MerchantSavingsWalletFragmentImpl : Fragment<MerchantSavingsWalletFragment> {
  /**
   * Passing true buffers the object, so the response adapter can rewind and read it a second time
   * for the nested savings wallet fragment.
   */
  override fun adapter(): Adapter<MerchantSavingsWalletFragment> =
      Adapters.obj(MerchantSavingsWalletFragmentImpl_ResponseAdapter.MerchantSavingsWalletFragment, true)

  override fun rootField(): CompiledField = CompiledField.Builder("data", WalletTypes.objectType)
      .selections(MerchantSavingsWalletFragmentSelections.selections)
      .build()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }
}
