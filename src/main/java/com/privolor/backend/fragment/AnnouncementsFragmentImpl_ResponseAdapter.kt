/*
 * Converts between JSON and AnnouncementsFragment. fromJson maps each key through RESPONSE_NAMES
 * to a slot and accepts the keys in any order, then requires both fields before building the
 * result. toJson writes the same two keys and hands the nested list to AnnouncementListAdapter.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.AnnouncementList
import xk.AnnouncementListAdapter

object AnnouncementsFragmentImpl_ResponseAdapter {
  object AnnouncementsFragment : Adapter<com.privolor.backend.fragment.AnnouncementsFragment> {
    /**
     * The positions in this list are the indices that selectName returns: 0 is id and 1 is
     * announcementsV3, so the when branches must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "announcementsV3"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.AnnouncementsFragment {
      var id: String? = null
      var announcementsV3: AnnouncementList? = null
      while (true) {
        // Any result other than 0 or 1 leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> announcementsV3 =
              AnnouncementListAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appears leaves its variable null, and the failure names the missing field
      // through FragmentUtil.missingField.
      if (id == null) {
        throw FragmentUtil.missingField(reader, "id")
      }
      if (announcementsV3 == null) {
        throw FragmentUtil.missingField(reader, "announcementsV3")
      }
      return com.privolor.backend.fragment.AnnouncementsFragment(
        id = id,
        announcementsV3 = announcementsV3
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.AnnouncementsFragment
    ) {
      // Writes id, then announcementsV3, under the same names that fromJson selects.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("announcementsV3")
      AnnouncementListAdapter.obj().toJson(writer, customScalarAdapters,
          value.announcementsV3)
    }
  }
}
