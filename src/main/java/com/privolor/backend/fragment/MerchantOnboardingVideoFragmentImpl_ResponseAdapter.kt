/*
 * Converts the onboarding video fragment between JSON and MerchantOnboardingVideoFragment.
 * fromJson and toJson only forward to readFragment and writeFragment. Those two handle the single
 * onboardingVideo field through OnboardingVideoResponseAdapter, wrapped as an object adapter and
 * made nullable.
 */
package com.privolor.backend.fragment

import c0.Lists
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import xk.OnboardingVideo
import xk.OnboardingVideoResponseAdapter

public object MerchantOnboardingVideoFragmentImpl_ResponseAdapter {
  public object MerchantOnboardingVideoFragment : Adapter<com.privolor.backend.fragment.MerchantOnboardingVideoFragment> {
    /**
     * Positions in this list are the indexes selectName returns, so entry 0 must stay in step with
     * the 0 branch in readFragment.
     */
    val RESPONSE_NAMES: List<String> = Lists.singletonList(
        "onboardingVideo",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = readFragment(reader, customScalarAdapters)

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantOnboardingVideoFragment,
    ) = writeFragment(writer, customScalarAdapters, value)

    public fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantOnboardingVideoFragment {
      var onboardingVideo: OnboardingVideo? = null

      // Any result other than 0 ends the loop. For {"onboardingVideo": null} the 0 branch stores
      // null. If the key never appears, the variable also stays null, so an absent key and a null
      // value both give onboardingVideo = null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> onboardingVideo = OnboardingVideoResponseAdapter.instance.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.privolor.backend.fragment.MerchantOnboardingVideoFragment(
        onboardingVideo = onboardingVideo
      )
    }

    public fun writeFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantOnboardingVideoFragment,
    ) {
      // Only the name and its value are written, not braces, so the writer must already be inside
      // an open object. A null value is written as JSON null by the nullable wrapper.
      writer.name("onboardingVideo")
      OnboardingVideoResponseAdapter.instance.obj().nullable().toJson(writer, customScalarAdapters, value.onboardingVideo)
    }
  }
}
