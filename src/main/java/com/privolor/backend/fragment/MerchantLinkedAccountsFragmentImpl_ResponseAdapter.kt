/*
 * Converts the merchant linked accounts fragment to and from Apollo JSON. fromJson loops over the
 * object's names and stores each matched field by its index in RESPONSE_NAMES, stopping when
 * selectName gives an index outside that list. Only id is required. merchant and merchantUser go
 * through nullable wrappers around their object adapters, so a JSON null and an absent key both
 * leave them null. toJson writes all three names every time, so a null merchant or merchantUser
 * appears as an explicit null through the nullable adapter rather than being left out.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.LinkedAccountsMerchant
import xk.LinkedAccountsMerchantAdapter
import xk.LinkedAccountsMerchantUser
import xk.LinkedAccountsMerchantUserAdapter

object MerchantLinkedAccountsFragmentImpl_ResponseAdapter {
  object MerchantLinkedAccountsFragment : Adapter<com.privolor.backend.fragment.MerchantLinkedAccountsFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantLinkedAccountsFragment {
      var id: String? = null
      var merchant: LinkedAccountsMerchant? = null
      var merchantUser: LinkedAccountsMerchantUser? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            // The nullable wrapper accepts a JSON null here; without it the object adapter would
            // be handed a null value.
            merchant = LinkedAccountsMerchantAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          2 -> {
            merchantUser = LinkedAccountsMerchantUserAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Only id is checked; a missing id throws through FragmentUtil.missingField, while the other
      // two pass through as parsed or null.
      return com.privolor.backend.fragment.MerchantLinkedAccountsFragment(
          id = id ?: throw FragmentUtil.missingField(reader, "id"),
          merchant = merchant,
          merchantUser = merchantUser,
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantLinkedAccountsFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("merchant")
      // The nullable wrapper lets a null merchant be written as a JSON null under the name just
      // written.
      LinkedAccountsMerchantAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.merchant)

      writer.name("merchantUser")
      LinkedAccountsMerchantUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.merchantUser)
    }

    /**
     * Positions 0 to 2 here are the indices matched by the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "merchant", "merchantUser")
  }
}
