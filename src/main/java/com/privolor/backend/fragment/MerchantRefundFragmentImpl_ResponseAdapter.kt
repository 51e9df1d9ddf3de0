/*
 * Converts a MerchantRefundFragment to and from JSON field by field. fromJson reads the four
 * fields in whatever order they arrive, then requires id, needsPinToRefund and canRefund, while
 * wallet may be absent or null. toJson writes all four in FIELD_NAMES order, and a null wallet
 * comes out as JSON null.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.Wallet
import xk.WalletAdapter

object MerchantRefundFragmentImpl_ResponseAdapter {
object MerchantRefundFragment : Adapter<com.privolor.backend.fragment.MerchantRefundFragment> {
  /**
   * Each index here is the number matched in fromJson's when, so the list and the branches have to
   * change together.
   */
  val FIELD_NAMES: List<String> = listOf("id", "needsPinToRefund", "canRefund", "wallet")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.privolor.backend.fragment.MerchantRefundFragment {
    var id: String? = null
    var needsPinToRefund: Boolean? = null
    var canRefund: Boolean? = null
    var wallet: Wallet? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> needsPinToRefund = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> canRefund = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null give a null wallet, and obj() reads a present one as an
        // object.
        3 -> wallet = WalletAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are checked in order, so JSON holding only id and canRefund fails on
    // needsPinToRefund with whatever FragmentUtil.missingField returns for that name.
    return com.privolor.backend.fragment.MerchantRefundFragment(
      id = id ?: throw FragmentUtil.missingField(reader, "id"),
      needsPinToRefund = needsPinToRefund ?: throw FragmentUtil.missingField(reader, "needsPinToRefund"),
      canRefund = canRefund ?: throw FragmentUtil.missingField(reader, "canRefund"),
      wallet = wallet
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.MerchantRefundFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("needsPinToRefund")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.needsPinToRefund)

    writer.name("canRefund")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canRefund)

    writer.name("wallet")
    WalletAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
  }
}
}
