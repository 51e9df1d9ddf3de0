/*
 * Converts BankRebalanceConfirmationFragment to and from JSON one field at a time. fromJson reads
 * names inside an object that is already open, filling id and agentUser in whatever order they
 * appear. toJson writes both fields in a fixed order. Opening and closing the object is left to
 * the obj() wrapper that the fragment class applies.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import models.AgentUser
import models.AgentUserResponseAdapter
import util.FragmentUtil

object BankRebalanceConfirmationFragmentImpl_ResponseAdapter {
    object BankRebalanceConfirmationFragment : Adapter<com.privolor.backend.fragment.BankRebalanceConfirmationFragment> {
        /**
         * Index order matters: selectName returns positions in this list, and the when branches
         * below map those positions to fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "agentUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.privolor.backend.fragment.BankRebalanceConfirmationFragment {
            var id: String? = null
            var agentUser: AgentUser? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> agentUser = AgentUserResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id is required, so a response without it throws instead of building a fragment with
            // a null id; a missing agentUser is allowed and stays null.
            if (id == null) {
                throw FragmentUtil.missingField(reader, "id")
            }
            return com.privolor.backend.fragment.BankRebalanceConfirmationFragment(id, agentUser)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.privolor.backend.fragment.BankRebalanceConfirmationFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("agentUser")
            AgentUserResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agentUser)
        }
    }
}
