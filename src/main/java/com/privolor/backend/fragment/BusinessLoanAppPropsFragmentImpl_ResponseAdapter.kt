/*
 * Reads and writes BusinessLoanAppPropsFragment as an object with one required field, appProps,
 * whose contents LoanAppPropsResponseAdapter handles as LoanAppProps.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import models.LoanAppProps
import models.LoanAppPropsResponseAdapter
import util.FragmentUtil

object BusinessLoanAppPropsFragmentImpl_ResponseAdapter {
    object BusinessLoanAppPropsFragment : Adapter<com.privolor.backend.fragment.BusinessLoanAppPropsFragment> {
        /**
         * selectName reports a match as an index into this list, so 0 means appProps.
         */
        val RESPONSE_NAMES: List<String> = listOf("appProps")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.privolor.backend.fragment.BusinessLoanAppPropsFragment {
            var appProps: LoanAppProps? = null
            // Loops until selectName returns an index that has no branch; if the name repeats, the
            // last appProps read is kept.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> appProps = LoanAppPropsResponseAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A response lacking appProps throws rather than returning a partial fragment.
            if (appProps == null) {
                throw FragmentUtil.missingField(reader, "appProps")
            }
            return com.privolor.backend.fragment.BusinessLoanAppPropsFragment(appProps)
        }

        /**
         * Emits only the name and the value; obj() supplies the enclosing braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.BusinessLoanAppPropsFragment) {
            writer.name("appProps")
            LoanAppPropsResponseAdapter.obj().toJson(writer, customScalarAdapters, value.appProps)
        }
    }
}
