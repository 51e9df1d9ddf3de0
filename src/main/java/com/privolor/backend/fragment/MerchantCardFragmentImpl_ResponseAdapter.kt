/*
 * Converts the MerchantCardFragment model to and from JSON. fromJson collects the id, opaqueId and
 * user fields in whatever order they arrive, then builds the model and throws if any of the three
 * never appeared. toJson writes the same three fields back in a fixed order. The nested user
 * object is handled by MerchantUserAdapter wrapped with obj().
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import fragmentmodels.MerchantUser
import fragmentmodels.MerchantUserAdapter
import util.FragmentUtil

object MerchantCardFragmentImpl_ResponseAdapter {
  object MerchantCardFragment: Adapter<com.privolor.backend.fragment.MerchantCardFragment> {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson rely on that position, so reordering the list means renumbering those branches.
     */
    val FIELD_NAMES = listOf("id", "opaqueId", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.privolor.backend.fragment.MerchantCardFragment {
      var _id: String? = null
      var _opaqueId: String? = null
      var _user: MerchantUser? = null
      loop@ while(true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _opaqueId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = MerchantUserAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For input {"id":"c1","opaqueId":"o1"} the loop ends with _user still null, so construction
      // throws the missingField exception for "user"; a repeated key simply overwrites the earlier
      // value.
      return com.privolor.backend.fragment.MerchantCardFragment(
        id = _id ?: throw FragmentUtil.missingField(reader, "id"),
        opaqueId = _opaqueId ?: throw FragmentUtil.missingField(reader, "opaqueId"),
        user = _user ?: throw FragmentUtil.missingField(reader, "user")
      )
    }

    /**
     * Writes only the name/value pairs and no object braces, so it must run inside an object that
     * has already been begun, as obj() does.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.MerchantCardFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("opaqueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.opaqueId)
      writer.name("user")
      MerchantUserAdapter.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
