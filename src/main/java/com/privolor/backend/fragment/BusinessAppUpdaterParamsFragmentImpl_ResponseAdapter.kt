/*
 * Reads and writes BusinessAppUpdaterParamsFragment as a JSON object whose only field, appProps,
 * is parsed by AppPropsResponseAdapter into BusinessAppUpdaterParams.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import models.AppPropsResponseAdapter
import models.BusinessAppUpdaterParams
import util.FragmentUtil

object BusinessAppUpdaterParamsFragmentImpl_ResponseAdapter {
    object BusinessAppUpdaterParamsFragment : Adapter<com.privolor.backend.fragment.BusinessAppUpdaterParamsFragment> {
        /**
         * The single name maps to index 0 in the when below, and any selectName result outside
         * this list ends the loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("appProps")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.privolor.backend.fragment.BusinessAppUpdaterParamsFragment {
            var appProps: BusinessAppUpdaterParams? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Without nullable(), a JSON null here is passed straight to the object
                    // adapter instead of being turned into a Kotlin null.
                    0 -> appProps = AppPropsResponseAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Throws when appProps never appeared, since the fragment cannot be built without it.
            if (appProps == null) {
                throw FragmentUtil.missingField(reader, "appProps")
            }
            return com.privolor.backend.fragment.BusinessAppUpdaterParamsFragment(appProps)
        }

        /**
         * Writes only the name and the value; the object braces come from obj().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.BusinessAppUpdaterParamsFragment) {
            writer.name("appProps")
            AppPropsResponseAdapter.obj().toJson(writer, customScalarAdapters, value.appProps)
        }
    }
}
