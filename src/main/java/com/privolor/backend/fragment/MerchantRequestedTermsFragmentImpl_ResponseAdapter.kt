/*
 * Converts the JSON object of a merchant requested-terms fragment to and from its data class,
 * using the "id" string and the "user" object. fromJson collects both fields in whatever order
 * they arrive and then fails if either is absent. toJson writes them back in list order and leaves
 * the enclosing braces to the caller.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import model.RequestedTermsUser
import model.RequestedTermsUserAdapter
import util.FragmentUtil

object MerchantRequestedTermsFragmentImpl_ResponseAdapter {
  object MerchantRequestedTermsFragment : Adapter<com.privolor.backend.fragment.MerchantRequestedTermsFragment> {
    /**
     * The position of each name is the index that selectName returns, so it must match the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantRequestedTermsFragment {
      var _id: String? = null
      var _user: RequestedTermsUser? = null
      // Looping until selectName gives a result other than 0 or 1 lets the fields arrive in any
      // order; for {"user":{…},"id":"m1"} it returns 1, then 0, then ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = Adapters.obj(RequestedTermsUserAdapter).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        throw FragmentUtil.missingField(reader, "id")
      }
      val user = _user
      if (user == null) {
        throw FragmentUtil.missingField(reader, "user")
      }
      return com.privolor.backend.fragment.MerchantRequestedTermsFragment(
        id,
        user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.privolor.backend.fragment.MerchantRequestedTermsFragment
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      Adapters.obj(RequestedTermsUserAdapter).toJson(writer, customScalarAdapters, value.user)
    }
  }
}
