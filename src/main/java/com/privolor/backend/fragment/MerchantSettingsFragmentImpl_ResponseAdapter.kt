/*
 * Builds the merchant settings fragment from one JSON object that also carries three nested
 * fragments: payment link, card and withdraw. fromJson first reads the four own fields in a single
 * pass. It then rewinds before each nested adapter so that each one reads the object from its
 * start, and only after that checks the required fields. toJson writes the own fields under their
 * names, then lets each nested adapter append its fields to the same object, in the same order
 * used for reading.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import model.SettingsSupport
import model.SettingsSupportAdapter
import model.SettingsUser
import model.SettingsUserAdapter
import util.FragmentUtil

object MerchantSettingsFragmentImpl_ResponseAdapter {
  object MerchantSettingsFragment : Adapter<com.privolor.backend.fragment.MerchantSettingsFragment> {
    /**
     * The when branches below rely on these indexes: "__typename" is 0 and "support" is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "user",
        "support"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantSettingsFragment {
      var _typename: String? = null
      var _id: String? = null
      var _user: SettingsUser? = null
      var _support: SettingsSupport? = null
      // Any field order works; a name missing from the object just leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = Adapters.obj(SettingsUserAdapter).fromJson(reader, customScalarAdapters)
          3 -> _support = Adapters.obj(SettingsSupportAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each nested adapter reads to the end of the object, so without one of these rewinds the
      // next adapter would have nothing to read.
      reader.rewind()
      val merchantPaymentLinkFragment =
          MerchantPaymentLinkFragmentImpl_ResponseAdapter.MerchantPaymentLinkFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val merchantCardFragment =
          MerchantCardFragmentImpl_ResponseAdapter.MerchantCardFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val merchantWithdrawFragment =
          MerchantWithdrawFragmentImpl_ResponseAdapter.MerchantWithdrawFragment.fromJson(reader, customScalarAdapters)
      // The nested fragments are already parsed at this point, so their errors surface before a
      // missing own field is reported.
      val __typename = _typename
      if (__typename == null) {
        throw FragmentUtil.missingField(reader, "__typename")
      }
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
      // The arguments are positional, so their order must follow the constructor of the data
      // class.
      return com.privolor.backend.fragment.MerchantSettingsFragment(
        __typename,
        id,
        user,
        support,
        merchantPaymentLinkFragment,
        merchantCardFragment,
        merchantWithdrawFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.privolor.backend.fragment.MerchantSettingsFragment
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      Adapters.obj(SettingsUserAdapter).toJson(writer, customScalarAdapters, value.user)

      writer.name("support")
      Adapters.obj(SettingsSupportAdapter).toJson(writer, customScalarAdapters, value.support)

      MerchantPaymentLinkFragmentImpl_ResponseAdapter.MerchantPaymentLinkFragment.toJson(writer, customScalarAdapters, value.merchantPaymentLinkFragment)
      MerchantCardFragmentImpl_ResponseAdapter.MerchantCardFragment.toJson(writer, customScalarAdapters, value.merchantCardFragment)
      MerchantWithdrawFragmentImpl_ResponseAdapter.MerchantWithdrawFragment.toJson(writer, customScalarAdapters, value.merchantWithdrawFragment)
    }
  }
}
