/*
 * Converts the rapid-scan params fragment, which holds a single required "appProps" object,
 * between Apollo JSON and its data class.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.RapidScanAppProps
import xk.RapidScanAppPropsAdapter

internal object MerchantUserRapidScanParamsFragmentImpl_ResponseAdapter {
  object MerchantUserRapidScanParamsFragment :
      Adapter<com.privolor.backend.fragment.MerchantUserRapidScanParamsFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("appProps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantUserRapidScanParamsFragment {
      var appProps: RapidScanAppProps? = null
      // With one name, selectName yields 0 for "appProps" and any other index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appProps = RapidScanAppPropsAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If "appProps" was never read or was null, this throws via FragmentUtil.missingField.
      return com.privolor.backend.fragment.MerchantUserRapidScanParamsFragment(
        appProps = appProps ?: throw FragmentUtil.missingField(reader, "appProps")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantUserRapidScanParamsFragment
    ) {
      // Only the single key is written, inside the object the caller has opened.
      writer.name("appProps")
      RapidScanAppPropsAdapter.obj().toJson(writer, customScalarAdapters,
          value.appProps)
    }
  }
}
