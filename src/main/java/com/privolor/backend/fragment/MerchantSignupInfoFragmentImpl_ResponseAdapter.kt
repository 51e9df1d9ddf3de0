/*
 * Converts the merchant signup-info fragment between Apollo's streaming JSON and the
 * MerchantSignupInfoFragment data class. fromJson reads the four response names in whatever order
 * the reader yields them, keeps each in a nullable local, then builds the object and throws
 * through FragmentUtil.missingField for any field still null. toJson writes the same four names in
 * a fixed order. The category lists use a per-element object adapter wrapped in a list adapter.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.MerchantTerms
import xk.MerchantTermsAdapter
import xk.PrimaryCategory
import xk.PrimaryCategoryAdapter
import xk.SecondaryCategory
import xk.SecondaryCategoryAdapter

internal object MerchantSignupInfoFragmentImpl_ResponseAdapter {
  object MerchantSignupInfoFragment :
      Adapter<com.privolor.backend.fragment.MerchantSignupInfoFragment> {
    /**
     * selectName returns an index into this list, so the when branches 0 to 3 depend on this exact
     * order. Reordering it without changing the branches would store values in the wrong locals.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "primaryCategories",
        "secondaryCategories", "merchantTerms")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantSignupInfoFragment {
      var id: String? = null
      var primaryCategories: List<PrimaryCategory>? = null
      var secondaryCategories: List<SecondaryCategory>? = null
      var merchantTerms: MerchantTerms? = null
      // Any index outside 0 to 3 takes the else branch and ends the loop. The locals then hold
      // only what was read before that point.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> primaryCategories =
              PrimaryCategoryAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          2 -> secondaryCategories =
              SecondaryCategoryAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          3 -> merchantTerms = MerchantTermsAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The fields are checked in declaration order, so if several are absent, the exception names
      // the first null one, such as "id".
      return com.privolor.backend.fragment.MerchantSignupInfoFragment(
        id = id ?: throw FragmentUtil.missingField(reader, "id"),
        primaryCategories = primaryCategories
            ?: throw FragmentUtil.missingField(reader, "primaryCategories"),
        secondaryCategories = secondaryCategories
            ?: throw FragmentUtil.missingField(reader, "secondaryCategories"),
        merchantTerms = merchantTerms ?: throw FragmentUtil.missingField(reader, "merchantTerms")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantSignupInfoFragment
    ) {
      // Only names and values are written here, so this relies on the caller having already opened
      // the enclosing JSON object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("primaryCategories")
      PrimaryCategoryAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.primaryCategories)
      writer.name("secondaryCategories")
      SecondaryCategoryAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.secondaryCategories)
      writer.name("merchantTerms")
      MerchantTermsAdapter.obj().toJson(writer, customScalarAdapters,
          value.merchantTerms)
    }
  }
}
