/*
 * Reads and writes MerchantPaymentLinkFragment as JSON. fromJson and toJson delegate to
 * readFragment and writeFragment, which handle a string id and a user object. The user object goes
 * through UserResponseAdapter wrapped as an object adapter. Both fields are required on read, and
 * neither is nullable on write.
 */
package com.privolor.backend.fragment

import c0.Lists
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.MerchantUser2
import xk.UserResponseAdapter

public object MerchantPaymentLinkFragmentImpl_ResponseAdapter {
  public object MerchantPaymentLinkFragment : Adapter<com.privolor.backend.fragment.MerchantPaymentLinkFragment> {
    /**
     * List order sets the selectName indexes: 0 is id and 1 is user, matching the branches in
     * readFragment.
     */
    val RESPONSE_NAMES: List<String> = Lists.listOf(
        "id",
        "user",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = readFragment(reader, customScalarAdapters)

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantPaymentLinkFragment,
    ) = writeFragment(writer, customScalarAdapters, value)

    public fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantPaymentLinkFragment {
      var id: String? = null
      var user: MerchantUser2? = null

      // Keys may arrive in any order, because the returned index picks the branch. For example,
      // {"user": {...}, "id": "a1"} sets user first, then id. Any other result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> user = UserResponseAdapter.instance.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A field still null after the loop was never read. The elvis then throws the exception
      // built by FragmentUtil.missingField, naming that field, instead of returning a partial
      // fragment.
      return com.privolor.backend.fragment.MerchantPaymentLinkFragment(
        id ?: throw FragmentUtil.missingField(reader, "id"),
        user ?: throw FragmentUtil.missingField(reader, "user")
      )
    }

    public fun writeFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantPaymentLinkFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The user object is written through the same wrapped adapter used on read, so written
      // output has the shape readFragment expects.
      writer.name("user")
      UserResponseAdapter.instance.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
