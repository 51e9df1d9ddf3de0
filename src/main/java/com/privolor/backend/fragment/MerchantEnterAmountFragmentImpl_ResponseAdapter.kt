/*
 * Converts MerchantEnterAmountFragment to and from JSON. fromJson matches each incoming name
 * against FIELD_NAMES and reads id as a plain string. It reads the two limits through the
 * CurrencyAmount scalar adapter, and wallet and paymentTaxInfo through their object adapters; each
 * of those four is wrapped in nullable(). Only id is checked after the loop, so a response missing
 * any other field still builds a model.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.privolor.models.CurrencyAmount
import util.FragmentUtil
import scalars.CurrencyAmountAdapter
import fragmentmodels.PaymentTaxInfo
import fragmentmodels.PaymentTaxInfoAdapter
import fragmentmodels.Wallet
import fragmentmodels.WalletAdapter

object MerchantEnterAmountFragmentImpl_ResponseAdapter {
  object MerchantEnterAmountFragment: Adapter<com.privolor.backend.fragment.MerchantEnterAmountFragment> {
    val FIELD_NAMES = listOf("id", "minPaymentLimit", "maxPaymentLimit", "wallet", "paymentTaxInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.privolor.backend.fragment.MerchantEnterAmountFragment {
      var _id: String? = null
      var _minPaymentLimit: CurrencyAmount? = null
      var _maxPaymentLimit: CurrencyAmount? = null
      var _wallet: Wallet? = null
      var _paymentTaxInfo: PaymentTaxInfo? = null
      loop@ while(true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The scalar adapter is used directly as CurrencyAmountAdapter.instance rather than
          // being looked up in customScalarAdapters, which is only passed through.
          1 -> _minPaymentLimit = CurrencyAmountAdapter.instance.nullable().fromJson(reader, customScalarAdapters)
          2 -> _maxPaymentLimit = CurrencyAmountAdapter.instance.nullable().fromJson(reader, customScalarAdapters)
          3 -> _wallet = WalletAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _paymentTaxInfo = PaymentTaxInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, {"id":"m1","wallet":null} yields id "m1" with both limits, wallet and
      // paymentTaxInfo null, while leaving out "id" throws instead.
      return com.privolor.backend.fragment.MerchantEnterAmountFragment(
        id = _id ?: throw FragmentUtil.missingField(reader, "id"),
        minPaymentLimit = _minPaymentLimit,
        maxPaymentLimit = _maxPaymentLimit,
        wallet = _wallet,
        paymentTaxInfo = _paymentTaxInfo
      )
    }

    /**
     * All five names are always written, with an explicit JSON null for absent values. A field
     * missing from the parsed input therefore comes back out as null rather than being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.MerchantEnterAmountFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("minPaymentLimit")
      CurrencyAmountAdapter.instance.nullable().toJson(writer, customScalarAdapters, value.minPaymentLimit)
      writer.name("maxPaymentLimit")
      CurrencyAmountAdapter.instance.nullable().toJson(writer, customScalarAdapters, value.maxPaymentLimit)
      writer.name("wallet")
      WalletAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
      writer.name("paymentTaxInfo")
      PaymentTaxInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentTaxInfo)
    }
  }
}
