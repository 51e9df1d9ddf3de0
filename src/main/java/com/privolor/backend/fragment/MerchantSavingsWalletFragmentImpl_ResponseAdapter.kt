/*
 * Parses a wallet object into the merchant savings wallet fragment. The fragment combines its own
 * "__typename" and "historyConnection" fields with a nested savings wallet fragment read from the
 * same JSON object. The reader first collects the fragment's own fields in one pass, then is
 * rewound and handed to the nested adapter. toJson writes the own fields and then lets the nested
 * adapter add its fields to the same object.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import model.HistoryConnection
import model.HistoryConnectionAdapter
import util.FragmentUtil

object MerchantSavingsWalletFragmentImpl_ResponseAdapter {
  object MerchantSavingsWalletFragment : Adapter<com.privolor.backend.fragment.MerchantSavingsWalletFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "historyConnection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantSavingsWalletFragment {
      var _typename: String? = null
      var _historyConnection: HistoryConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Because of nullable, a JSON null is accepted here, and a missing key also leaves the
          // value null, so no presence check follows.
          1 -> _historyConnection = Adapters.nullable(Adapters.obj(HistoryConnectionAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the nested adapter would start at the end of the object that was just
      // consumed; the buffered adapter in the caller makes the rewind possible.
      reader.rewind()
      val savingsWalletFragment = SavingsWalletFragmentImpl_ResponseAdapter.SavingsWalletFragment.fromJson(reader, customScalarAdapters)
      val __typename = _typename
      if (__typename == null) {
        throw FragmentUtil.missingField(reader, "__typename")
      }
      return com.privolor.backend.fragment.MerchantSavingsWalletFragment(
        __typename = __typename,
        historyConnection = _historyConnection,
        savingsWalletFragment = savingsWalletFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.privolor.backend.fragment.MerchantSavingsWalletFragment
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("historyConnection")
      Adapters.nullable(Adapters.obj(HistoryConnectionAdapter)).toJson(writer, customScalarAdapters, value.historyConnection)

      SavingsWalletFragmentImpl_ResponseAdapter.SavingsWalletFragment.toJson(writer, customScalarAdapters, value.savingsWalletFragment)
    }
  }
}
