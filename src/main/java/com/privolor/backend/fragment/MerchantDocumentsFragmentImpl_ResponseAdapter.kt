/*
 * Parses and writes MerchantDocumentsFragment, which carries a required id and a required user
 * object handled by DocumentsUserAdapter. fromJson reads matching names until selectName yields an
 * index outside 0 and 1, then throws if either value never appeared. toJson writes id first, then
 * user.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import fragmentmodels.DocumentsUser
import fragmentmodels.DocumentsUserAdapter
import util.FragmentUtil

object MerchantDocumentsFragmentImpl_ResponseAdapter {
  object MerchantDocumentsFragment: Adapter<com.privolor.backend.fragment.MerchantDocumentsFragment> {
    val FIELD_NAMES = listOf("id", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.privolor.backend.fragment.MerchantDocumentsFragment {
      var _id: String? = null
      var _user: DocumentsUser? = null
      loop@ while(true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = DocumentsUserAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The arguments are positional, so they bind in the constructor's parameter order. A null
      // left by a missing field becomes the FragmentUtil.missingField exception, so {"id":"d1"}
      // fails on "user".
      return com.privolor.backend.fragment.MerchantDocumentsFragment(
        _id ?: throw FragmentUtil.missingField(reader, "id"),
        _user ?: throw FragmentUtil.missingField(reader, "user")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.MerchantDocumentsFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      DocumentsUserAdapter.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
