/*
 * Converts the merchant home fragment to and from Apollo JSON, filling in the nested settings
 * fragment from the same JSON object. fromJson first collects the three own fields by their index
 * in RESPONSE_NAMES. It then rewinds the reader and passes it to the settings fragment adapter, so
 * that adapter sees every field of the object, including ones already consumed. toJson writes the
 * three own fields and then lets the settings adapter add its fields to the same object, with no
 * wrapping name, because the two fragments share one flat JSON object.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.MerchantHomeUser
import xk.MerchantHomeUserAdapter

object MerchantHomeFragmentImpl_ResponseAdapter {
  object MerchantHomeFragment : Adapter<com.privolor.backend.fragment.MerchantHomeFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantHomeFragment {
      var __typename: String? = null
      var id: String? = null
      var user: MerchantHomeUser? = null
      // The loop runs until selectName returns an index outside 0 to 2, which the else branch
      // treats as the end of the object's fields.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            user = MerchantHomeUserAdapter.obj().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The merged settings fragment is read from the start of the same object
      reader.rewind()
      // The settings fragment is parsed before the required-field checks below, so a parse failure
      // there surfaces ahead of any missingField error.
      val merchantSettingsFragment = MerchantSettingsFragmentImpl_ResponseAdapter.MerchantSettingsFragment.fromJson(reader, customScalarAdapters)
      // A field that never appeared, or that was read as null, throws through
      // FragmentUtil.missingField; all three own fields are required.
      return com.privolor.backend.fragment.MerchantHomeFragment(
          __typename ?: throw FragmentUtil.missingField(reader, "__typename"),
          id ?: throw FragmentUtil.missingField(reader, "id"),
          user ?: throw FragmentUtil.missingField(reader, "user"),
          merchantSettingsFragment,
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantHomeFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      MerchantHomeUserAdapter.obj().toJson(writer, customScalarAdapters, value.user)

      MerchantSettingsFragmentImpl_ResponseAdapter.MerchantSettingsFragment.toJson(writer, customScalarAdapters, value.merchantSettingsFragment)
    }

    /**
     * List positions are the indices matched in fromJson, so reordering this list means
     * renumbering the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "user")
  }
}
