/*
 * Reads and writes the merchant savings fragment JSON. It has three required fields: the "id"
 * string and the "user" and "support" objects, each handled by its own object adapter. fromJson
 * gathers whatever fields appear in one pass and then checks them in list order, so if both "user"
 * and "support" are missing the error names "user". toJson writes the same three names in the same
 * order, inside an object opened by the caller.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import model.SavingsSupport
import model.SavingsSupportAdapter
import model.SavingsUser
import model.SavingsUserAdapter
import util.FragmentUtil

object MerchantSavingsFragmentImpl_ResponseAdapter {
  object MerchantSavingsFragment : Adapter<com.privolor.backend.fragment.MerchantSavingsFragment> {
    /**
     * These indexes are the values the when branches match, so adding a field means adding both a
     * name here and a branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "user",
        "support"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantSavingsFragment {
      var _id: String? = null
      var _user: SavingsUser? = null
      var _support: SavingsSupport? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = Adapters.obj(SavingsUserAdapter).fromJson(reader, customScalarAdapters)
          2 -> _support = Adapters.obj(SavingsSupportAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run only after the loop, so a missing field is reported once the whole object
      // has been read.
      val id = _id
      if (id == null) {
        throw FragmentUtil.missingField(reader, "id")
      }
      val user = _user
      if (user == null) {
        throw FragmentUtil.missingField(reader, "user")
      }
      val support = _support
      if (support == null) {
        throw FragmentUtil.missingField(reader, "support")
      }
      return com.privolor.backend.fragment.MerchantSavingsFragment(
        id,
        user,
        support
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.privolor.backend.fragment.MerchantSavingsFragment
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      Adapters.obj(SavingsUserAdapter).toJson(writer, customScalarAdapters, value.user)

      writer.name("support")
      Adapters.obj(SavingsSupportAdapter).toJson(writer, customScalarAdapters, value.support)
    }
  }
}
