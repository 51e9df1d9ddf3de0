/*
 * Converts BusinessSurrogateFragment to and from JSON. fromJson reads id and businessSurrogate in
 * whatever order the response gives them, then requires id. toJson always writes id first, then
 * businessSurrogate, which may be written as null.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import models.BusinessSurrogate
import models.BusinessSurrogateResponseAdapter
import util.FragmentUtil

object BusinessSurrogateFragmentImpl_ResponseAdapter {
    object BusinessSurrogateFragment : Adapter<com.privolor.backend.fragment.BusinessSurrogateFragment> {
        /**
         * The when branches rely on this order: index 0 is id and index 1 is businessSurrogate.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "businessSurrogate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.privolor.backend.fragment.BusinessSurrogateFragment {
            var id: String? = null
            var businessSurrogate: BusinessSurrogate? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into a Kotlin null instead of passing it to the
                    // object adapter.
                    1 -> businessSurrogate = BusinessSurrogateResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only id is checked: an object containing just id yields a fragment whose
            // businessSurrogate is null, while one containing only businessSurrogate throws.
            if (id == null) {
                throw FragmentUtil.missingField(reader, "id")
            }
            return com.privolor.backend.fragment.BusinessSurrogateFragment(id, businessSurrogate)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.BusinessSurrogateFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("businessSurrogate")
            BusinessSurrogateResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.businessSurrogate)
        }
    }
}
