/*
 * Converts the sweep fragment between Apollo JSON and MerchantSweepFragment. fromJson collects
 * "id", "wallet" and "fields" in any order until selectName yields an index outside 0 to 2, then
 * requires id and wallet. fields may stay null. toJson writes the three names in a fixed order
 * through the matching adapters.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.SweepField
import xk.SweepFieldAdapter
import xk.Wallet
import xk.WalletAdapter

internal object MerchantSweepFragmentImpl_ResponseAdapter {
  object MerchantSweepFragment : Adapter<com.privolor.backend.fragment.MerchantSweepFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "wallet", "fields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantSweepFragment {
      var id: String? = null
      var wallet: Wallet? = null
      var fields: List<SweepField>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> wallet = WalletAdapter.obj().fromJson(reader, customScalarAdapters)
          // The nullable() wrapper accepts an explicit JSON null, leaving fields null. A non-null
          // value is parsed as a list of objects.
          2 -> fields = SweepFieldAdapter.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id and wallet are checked. A missing or null "fields" gives a fragment whose fields
      // is null instead of an error.
      return com.privolor.backend.fragment.MerchantSweepFragment(
        id = id ?: throw FragmentUtil.missingField(reader, "id"),
        wallet = wallet ?: throw FragmentUtil.missingField(reader, "wallet"),
        fields = fields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantSweepFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("wallet")
      WalletAdapter.obj().toJson(writer, customScalarAdapters, value.wallet)
      // A null value.fields is written as a JSON null under "fields", so the key is always present
      // in the output.
      writer.name("fields")
      SweepFieldAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.fields)
    }
  }
}
