/*
 * Converts the linked account type fragment to and from Apollo JSON. fromJson fills nine local
 * fields by index. Along the way it decodes initialLinkStep from its raw enum string and both
 * amounts from a currency and value split on a space, and then it requires every field except
 * requiresAppUpdate. toJson writes the fields in the same order. The two amounts are written
 * through FragmentUtil.writeCurrencyAmountAndName, which also emits the name of the field after
 * them, so the writer calls for the amounts, maxAmount and terms must stay in this exact sequence.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.privolor.backend.type.Currency
import com.privolor.backend.type.LinkedAccountLinkStep
import com.privolor.models.CurrencyAmount
import r1.FragmentUtil
import xk.LinkedAccountTypeIconUrls
import xk.LinkedAccountTypeIconUrlsAdapter
import xk.LinkedAccountTypeTerms
import xk.LinkedAccountTypeTermsAdapter
import java.math.BigDecimal

object MerchantLinkedAccountTypeFragmentImpl_ResponseAdapter {
  object MerchantLinkedAccountTypeFragment : Adapter<com.privolor.backend.fragment.MerchantLinkedAccountTypeFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantLinkedAccountTypeFragment {
      var id: String? = null
      var name: String? = null
      var iconUrls: LinkedAccountTypeIconUrls? = null
      var initialLinkStep: LinkedAccountLinkStep? = null
      var overallFeeDescription: String? = null
      var minAmount: CurrencyAmount? = null
      var maxAmount: CurrencyAmount? = null
      var terms: LinkedAccountTypeTerms? = null
      // The only optional field; it stays null when the key is absent or carries null.
      var requiresAppUpdate: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            iconUrls = LinkedAccountTypeIconUrlsAdapter.obj().fromJson(reader, customScalarAdapters)
          }
          3 -> {
            val rawValue = reader.nextString()!!
            // Strings with no matching constant are kept in UNKNOWN__, so a new server value such
            // as "OAUTH" becomes UNKNOWN__("OAUTH") rather than failing the parse.
            initialLinkStep = when (rawValue) {
              "FIELDS" -> LinkedAccountLinkStep.FIELDS
              "ACTIVATION_KEY" -> LinkedAccountLinkStep.ACTIVATION_KEY
              else -> LinkedAccountLinkStep.UNKNOWN__(rawValue)
            }
          }
          4 -> {
            overallFeeDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            // Amounts arrive as "<currency> <value>"
            minAmount = FragmentUtil.splitNextString(reader, " ").let {
              // For example, "USD 12.50" gives two parts and becomes
              // CurrencyAmount(Currency.safeValueOf("USD"), BigDecimal("12.50")). A bare "12.50"
              // gives one part, and three parts is also rejected; both make error() throw
              // IllegalStateException. A non-numeric second part makes the BigDecimal constructor
              // throw NumberFormatException.
              if (it.size == 2) CurrencyAmount(Currency.safeValueOf(it[0]), BigDecimal(it[1]))
              else error("Unable to parse CurrencyAmount")
            }
          }
          6 -> {
            // Parsed by the same two-part rule as minAmount, with the same failures.
            maxAmount = FragmentUtil.splitNextString(reader, " ").let {
              if (it.size == 2) CurrencyAmount(Currency.safeValueOf(it[0]), BigDecimal(it[1]))
              else error("Unable to parse CurrencyAmount")
            }
          }
          7 -> {
            terms = LinkedAccountTypeTermsAdapter.obj().fromJson(reader, customScalarAdapters)
          }
          8 -> {
            requiresAppUpdate = NullableBooleanAdapter.fromJson(reader,
                customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Each required field that never arrived throws through FragmentUtil.missingField naming
      // that field; requiresAppUpdate passes through as null.
      return com.privolor.backend.fragment.MerchantLinkedAccountTypeFragment(
          id = id ?: throw FragmentUtil.missingField(reader, "id"),
          name = name ?: throw FragmentUtil.missingField(reader, "name"),
          iconUrls = iconUrls ?: throw FragmentUtil.missingField(reader, "iconUrls"),
          initialLinkStep = initialLinkStep ?: throw FragmentUtil.missingField(reader, "initialLinkStep"),
          overallFeeDescription = overallFeeDescription ?:
              throw FragmentUtil.missingField(reader, "overallFeeDescription"),
          minAmount = minAmount ?: throw FragmentUtil.missingField(reader, "minAmount"),
          maxAmount = maxAmount ?: throw FragmentUtil.missingField(reader, "maxAmount"),
          terms = terms ?: throw FragmentUtil.missingField(reader, "terms"),
          requiresAppUpdate = requiresAppUpdate,
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantLinkedAccountTypeFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("iconUrls")
      LinkedAccountTypeIconUrlsAdapter.obj().toJson(writer, customScalarAdapters, value.iconUrls)

      writer.name("initialLinkStep")
      // Writes the enum's rawValue string rather than going through an adapter, mirroring the
      // string match in fromJson.
      writer.value(value.initialLinkStep.rawValue)

      writer.name("overallFeeDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.overallFeeDescription)

      writer.name("minAmount")
      // Writes the amount, then the name of the following field
      FragmentUtil.writeCurrencyAmountAndName(value.minAmount, writer, "maxAmount")
      // No separate name call precedes this line or the terms value, because the previous call and
      // this one already wrote "maxAmount" and "terms"; adding a name here would duplicate it, and
      // moving either line would pair names with the wrong values.
      FragmentUtil.writeCurrencyAmountAndName(value.maxAmount, writer, "terms")
      LinkedAccountTypeTermsAdapter.obj().toJson(writer, customScalarAdapters, value.terms)

      writer.name("requiresAppUpdate")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requiresAppUpdate)
    }

    /**
     * Positions 0 to 8 here are the indices in the when branches of fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "iconUrls", "initialLinkStep",
        "overallFeeDescription", "minAmount", "maxAmount", "terms", "requiresAppUpdate")
  }
}
